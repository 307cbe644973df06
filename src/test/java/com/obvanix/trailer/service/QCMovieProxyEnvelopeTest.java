package com.obvanix.trailer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.obvanix.trailer.Host;
import com.obvanix.trailer.database.UserDB;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The envelope's status reaching a QCMovieProxy callback, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class QCMovieProxyEnvelopeTest {

	/**
	 * The token that login stores in UserDB (through XorCipher) is read back and sent, so the
	 * server's status 0 reaches the callback as success with the result; logged out, the
	 * server's non-zero status reaches it as failure with no result.
	 */
	@Test
	public void storedTokenIsSentAndTheStatusDecidesSuccessOrFailure() {
		assertEquals(0, Host.login("13800000001", "trailer1"));
		Object[] success = myPlayPosts();
		assertEquals(QCMovieProxy.ERROR_CODE_SUCCESS, success[0]);
		assertNotNull(success[1]);

		UserDB.clean();
		Object[] failure = myPlayPosts();
		assertEquals(QCMovieProxy.ERROR_CODE_FAILED, failure[0]);
		assertNull(failure[1]);
	}

	/** U3: an upload answered with status 0 but no url in its result reaches the callback as a failure. */
	@Test
	public void anUploadAnswerWithoutItsUrlIsAFailure() throws Exception {
		int[] code = { 0 };
		ImageUploader.getInstance().new UploadHandler(0, (index, errorCode, url) -> code[0] = errorCode)
				.onSuccess(200, null, new JSONObject("{\"status\":0,\"reason\":\"ok\",\"result\":{}}"));
		assertEquals(ImageUploader.ERROR_CODE_FAILED, code[0]);
	}

	private static Object[] myPlayPosts() {
		Object[] answer = new Object[2];
		QCMovieProxy.getMyPlayPosts(RuntimeEnvironment.getApplication(), 0, (int code, JSONObject result) -> {
			answer[0] = code;
			answer[1] = result;
		});
		Host.waitUntil("my plays", () -> answer[0] != null);
		return answer;
	}
}
