/*
 * Stand-in for the app's backend server (stubs/server), not the real service: a small HTTP
 * server on the JDK's com.sun.net.httpserver that answers every call the app makes, from the
 * state in ServerState. Tests start it with StandInServer.start(); the README starts it with main.
 */
package com.obvanix.trailer.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvanix.trailer.AppConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Stand-in for the app's backend: the HTTP side, the harness for tests and the README's main. */
public final class StandInServer {

	/** AppConfig's default: http://localhost:8631. */
	public static final int DEFAULT_PORT = 8631;

	/** Set once a stand-in runs in this JVM, to its base URL. */
	static final String STARTED_PROPERTY = "trailer.standin";

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private final ServerState state;

	private StandInServer(ServerState state) {
		this.state = state;
	}

	/**
	 * Starts the stand-in once per JVM on a free port, sets the system property trailer.server to
	 * its base URL (call this before any app class reads AppConfig) and returns that URL. Robolectric
	 * loads classes again in its own class loader, so the server runs in the system class loader's
	 * copy of this class and a system property marks it as started.
	 */
	public static String start() {
		synchronized (System.getProperties()) {
			String url = System.getProperty(STARTED_PROPERTY);
			if (url != null) {
				return url;
			}
			ClassLoader system = ClassLoader.getSystemClassLoader();
			if (StandInServer.class.getClassLoader() != system) {
				try {
					return (String) system.loadClass(StandInServer.class.getName()).getMethod("start").invoke(null);
				} catch (ClassNotFoundException e) {
					// not on the system class path: run it in this class loader
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("stand-in server did not start", e);
				}
			}
			url = serve(0);
			System.setProperty(STARTED_PROPERTY, url);
			System.setProperty(AppConfig.SERVER_PROPERTY, url);
			return url;
		}
	}

	/** Runs the stand-in on port 8631 (or -Dstandin.port) until the process is stopped. */
	public static void main(String[] args) throws InterruptedException {
		String url = serve(Integer.getInteger("standin.port", DEFAULT_PORT));
		System.out.println("Stand-in backend server at " + url + " (stop with Ctrl-C)");
		Thread.currentThread().join();
	}

	/** Serves on the loopback address at that port (0: a free one) and returns the base URL. */
	static String serve(int port) {
		Thread thread = Thread.currentThread();
		ClassLoader before = thread.getContextClassLoader();
		thread.setContextClassLoader(StandInServer.class.getClassLoader()); // the server's threads inherit it
		try {
			Path seed = Path.of(System.getProperty("basedir", "."), "stubs", "server", "seed.json");
			StandInServer server = new StandInServer(new ServerState(seed));
			HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			http.createContext("/", server::handle);
			http.start(); // one dispatcher thread: requests are handled one at a time
			return "http://localhost:" + http.getAddress().getPort();
		} catch (IOException e) {
			throw new IllegalStateException("stand-in server did not start on port " + port, e);
		} finally {
			thread.setContextClassLoader(before);
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath(), host = ex.getRequestHeaders().getFirst("Host");
			String base = "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort());
			byte[] body = ex.getRequestBody().readAllBytes();
			if (ex.getRequestMethod().equals("GET") && path.matches("/(img|video|uploads|page)/.*|.*\\.apk")) {
				file(ex, path, base);
				return;
			}
			String token = ex.getRequestHeaders().getFirst("X-FIND-TOKEN");
			JsonObject envelope = new JsonObject();
			try {
				JsonElement result;
				if (path.equals("/Upload")) {
					result = upload(token, ex.getRequestHeaders().getFirst("Content-Type"), body);
				} else if (path.equals("/parse")) { // the raw query after the first "url=", not split on '&'
					String query = String.valueOf(ex.getRequestURI().getRawQuery());
					String url = query.contains("url=") ? query.substring(query.indexOf("url=") + 4) : "";
					result = state.parse(url);
				} else {
					result = state.call(path, json(body), token);
				}
				envelope.addProperty("status", 0);
				envelope.addProperty("reason", "ok");
				envelope.add("result", result);
			} catch (RuntimeException e) { // a field of another type than the app sends: invalid param (3)
				envelope.addProperty("status", e instanceof ServerState.Fail f ? f.status : 3);
				envelope.addProperty("reason", String.valueOf(e.getMessage()));
				envelope.add("result", new JsonObject());
			}
			send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private static JsonObject json(byte[] body) {
		String text = new String(body, StandardCharsets.UTF_8).trim();
		return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
	}

	/** /Upload: the multipart part named "filename" is stored; its GET URL is the result. */
	private JsonObject upload(String token, String contentType, byte[] body) {
		Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(contentType));
		if (!b.find()) {
			throw new ServerState.Fail(3, "not multipart");
		}
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
			int split = part.indexOf("\r\n\r\n");
			String head = split < 0 ? "" : part.substring(0, split);
			if (head.matches("(?is).*name=\"filename\".*")) {
				Matcher type = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(head);
				String data = part.substring(split + 4).replaceFirst("\r\n$", "");
				JsonObject out = new JsonObject();
				out.addProperty("url", state.storeUpload(token, type.find() ? type.group(1) : "image/jpeg",
						data.getBytes(StandardCharsets.ISO_8859_1)));
				return out;
			}
		}
		throw new ServerState.Fail(3, "no part named filename");
	}

	/** GET of a placeholder image, a video or the APK (both with Range), an upload, or a movie's page. */
	private void file(HttpExchange ex, String path, String base) throws IOException {
		Matcher img = Pattern.compile("/img/(\\w+)/(\\w+)\\.png").matcher(path);
		if (img.matches()) {
			int[] size = switch (img.group(1)) {
			case "poster" -> new int[] { 60, 90 };
			case "tile" -> new int[] { 90, 120 };
			case "banner", "special" -> new int[] { 320, 120 };
			case "avatar", "person" -> new int[] { 64, 64 };
			default -> new int[] { 160, 90 };
			};
			send(ex, 200, "image/png", png(size[0], size[1], path.hashCode()));
		} else if (path.matches("/video/[\\w-]+\\.mp4")) {
			ranged(ex, "video/mp4", bytes(64 * 1024, path.hashCode()));
		} else if (path.equals(state.apkPath())) {
			ranged(ex, "application/vnd.android.package-archive", bytes(state.apkSize(), 10));
		} else if (state.uploads.containsKey(path)) {
			send(ex, 200, state.uploads.get(path).type(), state.uploads.get(path).data());
		} else if (state.page(path) != null) {
			send(ex, 200, "text/html; charset=utf-8", state.page(path).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
		} else {
			send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	/** 200 with Content-Length, or 206 for "Range: bytes=a-b" (b clamped to the last byte; "-n" the last n). */
	private static void ranged(HttpExchange ex, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		Matcher r = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
		if (!r.matches() || r.group(1).isEmpty() && r.group(2).isEmpty()) {
			send(ex, 200, type, data);
			return;
		}
		long n = data.length, first, last;
		if (r.group(1).isEmpty()) {
			first = Math.max(0, n - Long.parseLong(r.group(2)));
			last = n - 1;
		} else {
			first = Long.parseLong(r.group(1));
			last = r.group(2).isEmpty() ? n - 1 : Math.min(Long.parseLong(r.group(2)), n - 1);
		}
		if (first > last) {
			ex.getResponseHeaders().set("Content-Range", "bytes */" + n);
			send(ex, 416, "text/plain", new byte[0]);
			return;
		}
		ex.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + n);
		send(ex, 206, type, Arrays.copyOfRange(data, (int) first, (int) last + 1));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
		ex.getResponseBody().write(data);
	}

	/** Stand-in media bytes: a fixed pattern per name. */
	private static byte[] bytes(int length, int seed) {
		byte[] data = new byte[length];
		for (int i = 0; i < length; i++) {
			data[i] = (byte) (i * 31 + seed);
		}
		return data;
	}

	/** A solid PNG placeholder; its colour comes from the name, so different things look different. */
	static byte[] png(int width, int height, int hash) {
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
				byte[] row = new byte[1 + 3 * width];
				for (int x = 0; x < width; x++) {
					for (int c = 0; c < 3; c++) {
						row[1 + 3 * x + c] = (byte) (60 + Math.floorMod(hash >> (8 * c), 160));
					}
				}
				for (int y = 0; y < height; y++) {
					z.write(row);
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			ByteArrayOutputStream header = new ByteArrayOutputStream();
			DataOutputStream h = new DataOutputStream(header);
			h.writeInt(width);
			h.writeInt(height);
			h.write(new byte[] { 8, 2, 0, 0, 0 }); // 8 bits, RGB
			chunk(out, "IHDR", header.toByteArray());
			chunk(out, "IDAT", raw.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		d.writeInt(data.length);
		byte[] typed = (type + new String(data, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
		d.write(typed);
		CRC32 crc = new CRC32();
		crc.update(typed);
		d.writeInt((int) crc.getValue());
	}
}
