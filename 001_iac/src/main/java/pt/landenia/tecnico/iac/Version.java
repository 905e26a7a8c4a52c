package pt.landenia.tecnico.iac;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * The simulator's version, and whether it is still the newest one published.
 */
public class Version {

	static final String VERSION = "1.0";

	/**
	 * System property with the address of the newest version number; by default the page that the
	 * warning in LayoutMain points to.
	 */
	static final String URL_PROPERTY = "p3.versao.url";
	static final String DEFAULT_URL = "http://p3.example/arq-comp/versao.txt";

	static String get() {
		return VERSION;
	}

	/**
	 * False only when the published number is newer than this version; true when it cannot be read.
	 */
	static boolean Correct() {
		try {
			URLConnection connection = new URL(System.getProperty(URL_PROPERTY, DEFAULT_URL)).openConnection();
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(3000);
			try (BufferedReader reader = new BufferedReader(
					new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
				String newest = reader.readLine();
				return newest == null || compare(newest.trim(), VERSION) <= 0;
			}
		} catch (IOException | NumberFormatException e) {
			return true;
		}
	}

	/**
	 * Compares dotted version numbers part by part, e.g. 1.10 is newer than 1.9.
	 */
	static int compare(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			int va = i < pa.length ? Integer.parseInt(pa[i]) : 0;
			int vb = i < pb.length ? Integer.parseInt(pb[i]) : 0;
			if (va != vb)
				return Integer.compare(va, vb);
		}
		return 0;
	}
}
