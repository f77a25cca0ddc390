import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.CellRendererPane;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollBar;
import javax.swing.JTree;

/*
 * Helpers for the tests: they drive the windows on the event dispatch thread, as a user's clicks
 * would, and answer the file dialogs that the forms open.
 */
class Forms {

	static final String TEST_PST = System.getProperty("test.pst");

	static <T> T onEdt(Callable<T> action) throws Exception {
		List<T> result = new ArrayList<>();
		EventQueue.invokeAndWait(() -> {
			try {
				result.add(action.call());
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		});
		return result.get(0);
	}

	static void click(AbstractButton button) throws Exception {
		onEdt(() -> {
			button.doClick();
			return null;
		});
	}

	static <T extends Component> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component component : container.getComponents()) {
			// Scroll bars' arrow buttons and painted tree cells are Swing's parts, not the form's.
			if (component instanceof JScrollBar || component instanceof CellRendererPane) {
				continue;
			}
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(find((Container) component, type));
			}
		}
		return found;
	}

	static <T extends AbstractButton> T button(Container container, Class<T> type, String text) {
		for (T button : find(container, type)) {
			if (text.equals(button.getText())) {
				return button;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/*
	 * Convert and Support show only their images: they are told apart by their place.
	 */
	static JButton buttonAt(Container container, int x) {
		for (JButton button : find(container, JButton.class)) {
			if (button.getBounds().x == x) {
				return button;
			}
		}
		throw new AssertionError("no button at " + x);
	}

	static JFrame showingFrame(String titlePart) {
		for (Frame frame : Frame.getFrames()) {
			if (frame.isShowing() && frame.getTitle().contains(titlePart)) {
				return (JFrame) frame;
			}
		}
		return null;
	}

	static <T extends Window> T showing(Class<T> type) {
		for (Window window : Window.getWindows()) {
			if (type.isInstance(window) && window.isShowing()) {
				return type.cast(window);
			}
		}
		return null;
	}

	static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("timed out waiting for " + what);
		}
	}

	/*
	 * Clicks the button, which opens a modal file dialog, and chooses directory and file in it as
	 * a user would.
	 */
	static void choose(AbstractButton button, String directory, String file) throws Exception {
		EventQueue.invokeLater(button::doClick);
		waitFor(() -> showing(FileDialog.class) != null, "the file dialog");
		FileDialog dialog = showing(FileDialog.class);
		onEdt(() -> {
			dialog.setDirectory(directory);
			dialog.setFile(file);
			dialog.setVisible(false);
			return null;
		});
		// Waits for the rest of the button's handler, which goes on once the dialog is closed.
		onEdt(() -> null);
	}

	static List<String> rows(JTree tree) throws Exception {
		return onEdt(() -> {
			List<String> rows = new ArrayList<>();
			for (int i = 0; i < tree.getRowCount(); i++) {
				rows.add(tree.getPathForRow(i).getLastPathComponent().toString());
			}
			return rows;
		});
	}

	static void disposeAll() throws Exception {
		onEdt(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
			return null;
		});
	}
}
