package com.obvanix.trailer.service.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The signing certificate of the installed app and of a package file, as the hex text of
 * Signature.toCharsString, so that the two can be compared; null when there is none.
 */
public class SignUtils {

	public static String getInstalledApkSignature(Context context, String packageName) {
		try {
			Signature[] signatures = context.getPackageManager()
					.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
			return signatures == null || signatures.length == 0 ? null : signatures[0].toCharsString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String getUnInstalledApkSignature(String apkPath) {
		// A jar entry's certificates are known only once the entry has been read to its end.
		try (JarFile jar = new JarFile(apkPath)) {
			JarEntry entry = jar.getJarEntry("AndroidManifest.xml");
			if (entry == null) {
				return null;
			}
			byte[] buffer = new byte[8192];
			try (InputStream in = jar.getInputStream(entry)) {
				while (in.read(buffer) != -1) {
				}
			}
			Certificate[] certs = entry.getCertificates();
			return certs == null || certs.length == 0 ? null : new Signature(certs[0].getEncoded()).toCharsString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
