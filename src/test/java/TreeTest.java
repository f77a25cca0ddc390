/*
 * Loads the test PST into the converter through the Add PST file dialog and reads the tree's
 * visible rows with Forms.rows. A folder that holds messages shows its count in brackets, as in
 * "Personal [47]". addPst is shared with ConvertTest.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/*
 * Jobs 4 and 5: Add PST shows the file's folders, Ignore Empty Folders leaves out the empty ones.
 */
class TreeTest {

	@AfterEach
	void closeWindows() throws Exception {
		Forms.disposeAll();
	}

	@Test
	void addPstShowsTheFoldersExpanded() throws Exception {
		SecondForm_Trial form = Forms.onEdt(SecondForm_Trial::new);
		addPst(form);
		// Forms.rows lists only visible rows, so finding nested folders here shows that the tree
		// was expanded.
		List<String> rows = Forms.rows(form.treeView);
		assertTrue(rows.containsAll(List.of("Top of Personal Folders", "Deleted Items",
				"TW-Commercial Group [14]", "Personal [47]")), rows.toString());

		// Adding the same PST again must replace the tree rather than append a second copy.
		addPst(form);
		assertEquals(rows, Forms.rows(form.treeView));

		// A file that is no PST leaves the tree empty and says so.
		Forms.choose(Forms.button(form.frameSecond, JButton.class, "Add PST"), new File("1.png")
				.getAbsoluteFile().getParent() + File.separator, "1.png");
		// A showing JDialog marks the error; after it, the tree holds only its placeholder root.
		Forms.waitFor(() -> Forms.showing(JDialog.class) != null, "the error");
		assertEquals(List.of("Root Folder"), Forms.rows(form.treeView));
	}

	@Test
	void ignoreEmptyFoldersRebuildsTheTree() throws Exception {
		SecondForm_Trial form = Forms.onEdt(SecondForm_Trial::new);
		addPst(form);
		List<String> all = Forms.rows(form.treeView);
		JCheckBox ignoreEmpty = Forms.button(form.frameSecond, JCheckBox.class, "Ignore Empty Folders");

		Forms.click(ignoreEmpty);
		List<String> rows = Forms.rows(form.treeView);
		// lokay-m stays because it leads to a folder with messages, while Deleted Items and Search
		// Root are dropped.
		assertTrue(rows.containsAll(List.of("Top of Personal Folders", "lokay-m", "Personal [47]")),
				rows.toString());
		assertFalse(rows.contains("Deleted Items"), rows.toString());
		assertFalse(rows.contains("Search Root"), rows.toString());

		// Unticking must restore exactly the full list, order included.
		Forms.click(ignoreEmpty);
		assertEquals(all, Forms.rows(form.treeView));
	}

	@Test
	void ignoreEmptyFoldersBeforeAnyPstLeavesTheTreeEmpty() throws Exception {
		SecondForm_Trial form = Forms.onEdt(SecondForm_Trial::new);
		// Before any PST is loaded, ticking the box leaves the placeholder alone.
		Forms.click(Forms.button(form.frameSecond, JCheckBox.class, "Ignore Empty Folders"));
		assertEquals(List.of("Root Folder"), Forms.rows(form.treeView));
	}

	static void addPst(SecondForm_Trial form) throws Exception {
		// The PST path comes from the test.pst system property; its parent, ending in a separator,
		// is given as the dialog's directory.
		File pst = new File(Forms.TEST_PST);
		Forms.choose(Forms.button(form.frameSecond, JButton.class, "Add PST"),
				pst.getParent() + File.separator, pst.getName());
	}
}
