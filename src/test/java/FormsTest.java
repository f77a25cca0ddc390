/*
 * The tests start the welcome and converter windows through main or the constructor, then count
 * their labels, buttons and icons with Forms.find. Forms.find skips scroll-bar and renderer
 * children, so the counts cover only the form's own components. The browser test clicks Buy Now
 * and the image-only button at x 683, then reads back the addresses the desktop opened from a text
 * file.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/*
 * Jobs 1 to 3: the two windows open with every component, each image in its place; jobs 9 and
 * 10: Buy Now and Support open their pages in the desktop's browser.
 */
class FormsTest {

	@AfterEach
	void closeWindows() throws Exception {
		Forms.disposeAll();
	}

	@Test
	void startButtonOpensTheConverter() throws Exception {
		// main is not relied on to show the window before it returns, so the window is polled for
		// by its title.
		FirstForm_Trial.main(new String[0]);
		Forms.waitFor(() -> Forms.showingFrame("Vendorsoft") != null, "the welcome window");
		JFrame first = Forms.showingFrame("Vendorsoft");
		// The logo, the EML, EMLX, mail and web labels and the Start button each carry an image.
		assertEquals(6, iconCount(first));
		// Of the 9 labels, 5 carry images; the sixth icon is on the Start button.
		assertEquals(9, Forms.find(first, JLabel.class).size());
		// The welcome window's first button is taken as Start.
		JButton start = Forms.find(first, JButton.class).get(0);

		Forms.click(start);
		// Start hides the welcome window rather than leaving both showing.
		assertFalse(first.isVisible());
		assertConverterWindow(Forms.showingFrame("Acme"));
	}

	@Test
	void converterOpensDirectly() throws Exception {
		SecondForm_Trial.main(new String[0]);
		Forms.waitFor(() -> Forms.showingFrame("Acme") != null, "the converter window");
		assertConverterWindow(Forms.showingFrame("Acme"));
	}

	@Test
	void buyNowAndSupportOpenTheirPagesInTheBrowser() throws Exception {
		SecondForm_Trial form = Forms.onEdt(SecondForm_Trial::new);
		// The opened addresses are read from browsed.txt under XDG_DATA_HOME. The file is deleted
		// first so that only this test's two lines are counted.
		Path browsed = Path.of(System.getenv("XDG_DATA_HOME"), "browsed.txt");
		Files.deleteIfExists(browsed);

		Forms.click(Forms.button(form.frameSecond, JButton.class, "Buy Now"));
		// The second click waits until the first has been recorded, so the lines follow the click
		// order.
		Forms.waitFor(() -> Files.exists(browsed), "the browser");
		Forms.click(Forms.buttonAt(form.frameSecond, 683));
		Forms.waitFor(() -> lines(browsed).size() == 2, "the browser");
		assertEquals(List.of("https://www.acme.example/pst-to-eml-importer-for-mac/buy/",
				"https://www.acme.example/support/"), lines(browsed));
	}

	private static List<String> lines(Path file) {
		try {
			return Files.readAllLines(file);
		} catch (IOException ex) {
			return List.of();
		}
	}

	private static void assertConverterWindow(JFrame frame) {
		assertNotNull(frame);
		// The banner, the four step numbers and the five buttons each carry an image.
		assertEquals(10, iconCount(frame));
		for (String text : new String[] { "Add PST", "Browse", "Buy Now" }) {
			Forms.button(frame, JButton.class, text);
		}
		// Three buttons are found by text; the remaining two are the image-only ones, found
		// elsewhere by position.
		assertEquals(5, Forms.find(frame, JButton.class).size());
		assertEquals(1, Forms.find(frame, JTree.class).size());
		assertEquals(1, Forms.find(frame, JCheckBox.class).size());
		assertEquals(2, Forms.find(frame, JRadioButton.class).size());
		assertEquals(1, Forms.find(frame, JTextField.class).size());
		assertEquals(1, Forms.find(frame, JProgressBar.class).size());
	}

	/**
	 * An icon is counted on any JLabel or AbstractButton, so radio buttons and checkboxes count
	 * only if they carry one.
	 */
	private static int iconCount(JFrame frame) {
		int icons = 0;
		for (JComponent component : Forms.find(frame, JComponent.class)) {
			if ((component instanceof JLabel && ((JLabel) component).getIcon() != null)
					|| (component instanceof AbstractButton && ((AbstractButton) component).getIcon() != null)) {
				icons++;
			}
		}
		return icons;
	}
}
