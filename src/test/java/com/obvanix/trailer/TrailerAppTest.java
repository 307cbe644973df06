package com.obvanix.trailer;

import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrailerAppTest {

	@Test
	public void startsFresco() {
		assertTrue(TrailerApp.getInstance() != null && Fresco.hasBeenInitialized());
	}
}
