/*
 * Each conversion test drives SecondForm_Trial as a user would. It adds the test PST through
 * TreeTest.addPst and sets the destination either through the Browse file dialog or by typing it.
 * It then picks the format's radio button, optionally ticks Ignore Empty Folders and clicks the
 * image-only button at x 339. Once the closing JDialog shows and is disposed, the test checks the
 * files written under the temporary directory and the counter label's text.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import jakarta.mail.Multipart;
import jakarta.mail.Session;
import jakarta.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/*
 * Jobs 6 to 8: Convert writes the chosen format under the chosen destination, at most 10 messages
 * a folder (trial limit).
 */
class ConvertTest {

	/**
	 * PST folders are mirrored as nested directories under the destination, so this prefix joins
	 * with a folder name to give the directory that holds that folder's message files.
	 */
	static final String GROUP = "Top of Personal Folders/lokay-m/MLOKAY (Non-Privileged)/";

	/**
	 * JUnit supplies a fresh empty directory to each test, so the file counts see only what this
	 * test's conversion wrote, plus the directory planted in
	 * convertReportsAMessageThatCannotBeSaved.
	 */
	@TempDir
	Path output;

	@AfterEach
	void closeWindows() throws Exception {
		// Forms.showing returns the first showing window of a type, so a dialog left over from an
		// earlier test would end the wait in convert too early.
		Forms.disposeAll();
	}

	@Test
	void convertsToEmlx() throws Exception {
		SecondForm_Trial form = convert("EMLX", false, true);

		// TreeTest shows TW-Commercial Group with 14 messages and Personal with 47, yet both yield
		// 10 files, while Systems keeps its 7 because it is under the cap.
		assertEquals(10, messages(GROUP + "TW-Commercial Group", ".emlx").length);
		assertEquals(7, messages(GROUP + "Systems", ".emlx").length);
		assertEquals(10, messages(GROUP + "Personal", ".emlx").length);
		// Without Ignore Empty Folders, a folder that holds no messages still gets its directory.
		assertTrue(new File(output.toFile(), "Top of Personal Folders/Deleted Items").isDirectory());
		assertEquals("All messages processed.", form.lblCounter.getText());
		JProgressBar bar = Forms.find(form.frameSecond, JProgressBar.class).get(0);
		// A bar at its maximum shows that every message counted toward progress.
		assertEquals(bar.getMaximum(), bar.getValue());

		// Exactly one of the ten written messages must carry this subject, so the attachment
		// checks cannot be skipped silently.
		int withAttachments = 0;
		for (File file : messages(GROUP + "TW-Commercial Group", ".emlx")) {
			// parse reads the whole content, so a malformed MIME file fails here rather than
			// later.
			MimeMessage message = parse(file);
			// The file is named after the subject, less all but letters, digits and spaces.
			assertTrue(file.getName().startsWith(
					message.getSubject().replaceAll("[^a-zA-Z0-9 ]", "") + "_"), file.getName());
			if (message.getSubject().equals("New OBA's")) {
				// The body and the 11 attachments, each under its file name.
				Multipart parts = (Multipart) message.getContent();
				// 12 parts are the body part plus the 11 attachments.
				assertEquals(12, parts.getCount());
				// The loop starts at 1 to skip the body part at index 0, which has no file name.
				for (int i = 1; i < parts.getCount(); i++) {
					assertFalse(parts.getBodyPart(i).getFileName().isEmpty());
				}
				withAttachments++;
			}
		}
		assertEquals(1, withAttachments);
	}

	@Test
	void convertsToEmlIgnoringEmptyFolders() throws Exception {
		// The destination is typed, not browsed for.
		SecondForm_Trial form = convert("EML", true, false);

		assertEquals(10, messages(GROUP + "TW-Commercial Group", ".eml").length);
		assertEquals(7, messages(GROUP + "Systems", ".eml").length);
		// With the box ticked, the empty Deleted Items gets no directory at all.
		assertFalse(new File(output.toFile(), "Top of Personal Folders/Deleted Items").exists());
		assertEquals("All messages processed.", form.lblCounter.getText());
	}

	@Test
	void convertReportsAMessageThatCannotBeSaved() throws Exception {
		// A directory stands where the one message of the folder above TW-Commercial Group goes;
		// the folder's subfolders are still converted.
		new File(output.toFile(), GROUP
				+ "Power Mart 01  Register online for your FREE exhibition pass_1.eml").mkdirs();
		// The planted directory occupies the file name that the one message would take, so saving
		// it fails. The later assertions show that the failure does not stop the subfolder, and
		// that it changes the final label.
		SecondForm_Trial form = convert("EML", false, false);

		assertEquals(10, messages(GROUP + "TW-Commercial Group", ".eml").length);
		assertEquals("Some messages could not be processed.", form.lblCounter.getText());
	}

	@Test
	void convertSaysWhatIsMissing() throws Exception {
		SecondForm_Trial form = Forms.onEdt(SecondForm_Trial::new);
		JButton convert = Forms.buttonAt(form.frameSecond, 339);
		// Forms.click returns only after the handler has run on the event thread, so the
		// missing-destination text can be asserted at once.
		Forms.click(convert);
		assertEquals("Please choose a destination path.", form.lblCounter.getText());

		// No PST is chosen yet.
		type(form, output.toString());
		Forms.click(convert);
		// This message is polled for rather than asserted at once, because it is not yet set when
		// the click returns.
		Forms.waitFor(() -> "The PST file could not be opened.".equals(form.lblCounter.getText()),
				"the error");
	}

	/**
	 * The steps run in order: PST, destination, format, optional checkbox, convert, then the
	 * dialog wait. browse chooses whether the destination goes through the file dialog or is
	 * typed.
	 */
	private SecondForm_Trial convert(String format, boolean ignoreEmpty, boolean browse)
			throws Exception {
		SecondForm_Trial form = Forms.onEdt(SecondForm_Trial::new);
		TreeTest.addPst(form);
		if (browse) {
			Forms.choose(Forms.button(form.frameSecond, JButton.class, "Browse"), output
					+ File.separator, "ignored");
			// The dialog is given a file name ("ignored"), yet the field holds only the directory.
			assertEquals(output + File.separator, Forms.find(form.frameSecond, JTextField.class)
					.get(0).getText());
		} else {
			type(form, output.toString());
		}
		Forms.click(Forms.button(form.frameSecond, JRadioButton.class, format));
		if (ignoreEmpty) {
			Forms.click(Forms.button(form.frameSecond, JCheckBox.class, "Ignore Empty Folders"));
		}
		Forms.click(Forms.buttonAt(form.frameSecond, 339));

		// The trial dialog comes last, once all messages are written.
		Forms.waitFor(() -> Forms.showing(JDialog.class) != null, "the trial dialog");
		JDialog trialDialog = Forms.showing(JDialog.class);
		Forms.onEdt(() -> {
			// Disposal runs on the event thread, as Swing requires.
			trialDialog.dispose();
			return null;
		});
		return form;
	}

	private static void type(SecondForm_Trial form, String destination) throws Exception {
		// The form has exactly one text field (FormsTest asserts this), so the first one found is
		// the destination.
		JTextField field = Forms.find(form.frameSecond, JTextField.class).get(0);
		Forms.onEdt(() -> {
			field.setText(destination);
			return null;
		});
	}

	private File[] messages(String folder, String extension) {
		File[] files = new File(output.toFile(), folder).listFiles((dir, name) -> name
				.endsWith(extension));
		// A folder that was never created gives an empty array instead of null, so the length
		// assertions report 0 rather than throwing.
		return files == null ? new File[0] : files;
	}

	private static MimeMessage parse(File file) throws Exception {
		try (InputStream in = new FileInputStream(file)) {
			// An empty-properties session is enough to parse a file; nothing is sent.
			MimeMessage message = new MimeMessage(Session.getInstance(new Properties()), in);
			message.getContent();
			return message;
		}
	}
}
