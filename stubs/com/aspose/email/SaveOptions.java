/*
 * Stand-in for com.aspose.email, which no registry here serves: only the members that
 * SecondForm_Trial calls. java-libpst reads the PST file; angus-mail writes the MIME files.
 */
package com.aspose.email;

/*
 * Only the default EML options exist: MapiMessage.save always writes a MIME message.
 */
public class SaveOptions {

	private static final SaveOptions DEFAULT_EML = new SaveOptions();

	private SaveOptions() {
	}

	public static SaveOptions getDefaultEml() {
		return DEFAULT_EML;
	}
}
