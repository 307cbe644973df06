package com.obvanix.trailer;

/**
 * Where the app finds its server. The setting "trailer.server" (a system property, read when the
 * class loads) gives the base URL; by default it is the stand-in server on this machine.
 */
public class AppConfig {

	public static final String SERVER_PROPERTY = "trailer.server";

	public static final String baseUrl = System.getProperty(SERVER_PROPERTY, "http://localhost:8631");
}
