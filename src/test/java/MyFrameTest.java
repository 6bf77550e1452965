/*
 * Exercises the alarm frame end to end on the Swing event thread. Each test builds and shows a
 * fresh frame, then clicks buttons and menu items found by their visible text. It checks the
 * status label in the NORTH region and the content pane's background, green when disarmed and red
 * when armed or panicking. Modal dialogs are opened by a deferred click while the test thread
 * polls open windows for the dialog's button.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Drives the real MyFrame, shown as Main shows it, through its own buttons and menu items.
public class MyFrameTest {

	/**
	 * Rebuilt before and disposed after every test, so each test starts disarmed with an empty
	 * entry.
	 */
	private MyFrame frame;

	@BeforeEach
	void show() throws Exception {
		// invokeAndWait makes the frame exist and be visible before any test body reads it.
		SwingUtilities.invokeAndWait(() -> {
			frame = new MyFrame();
			frame.setVisible(true);
		});
	}

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}

	// finds the component whose trimmed text is the given text, menu items included
	private static Component find(Container parent, String text) {
		// A JMenu holds its items in a popup rather than as child components, so getMenuComponents
		// is needed to reach File and Help items.
		Component[] children = parent instanceof JMenu ? ((JMenu) parent).getMenuComponents() : parent.getComponents();
		for (Component c : children) {
			if (c instanceof AbstractButton && ((AbstractButton) c).getText().trim().equals(text)) {
				return c;
			}
			// Depth-first, so the first match in component order wins; null means no button
			// anywhere below carries that text.
			Component found = c instanceof Container ? find((Container) c, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private void press(String... texts) throws Exception {
		// Every click runs in one event-thread task, in order, so each listener finishes before
		// the next click; a text with no button fails with a NullPointerException.
		SwingUtilities.invokeAndWait(() -> {
			for (String text : texts) {
				((AbstractButton) find(frame.getRootPane(), text)).doClick();
			}
		});
	}

	// clicks a menu item that opens a modal dialog, returns the dialog's message and presses its button
	private Object answer(String item, String button) throws Exception {
		// invokeLater, because a modal dialog blocks the click until it closes, and invokeAndWait
		// would stall the test thread.
		SwingUtilities.invokeLater(() -> ((AbstractButton) find(frame.getRootPane(), item)).doClick());
		// Polls up to 100 times at 50 ms, about five seconds, skipping the frame so one of its own
		// buttons with the same text is never pressed.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				Component pressed = w != frame && w.isShowing() ? find(w, button) : null;
				if (pressed != null) {
					SwingUtilities.invokeAndWait(() -> ((AbstractButton) pressed).doClick());
					return ((JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, pressed)).getMessage();
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog opened for " + item);
	}

	// the component in one region of the frame's BorderLayout
	private Component region(String constraint) {
		// Fails with a ClassCastException if the content pane does not use a BorderLayout.
		return ((BorderLayout) frame.getContentPane().getLayout()).getLayoutComponent(constraint);
	}

	private String status() {
		return ((JLabel) region(BorderLayout.NORTH)).getText().trim();
	}

	private void assertState(String status, Color color) {
		assertEquals(status, status());
		assertEquals(color, frame.getContentPane().getBackground());
	}

	@Test
	void startShowsGreenKeypadWithMenus() {
		assertEquals("Alarm Control Unit", frame.getTitle());
		assertState("", Color.GREEN);
		String keypad = "";
		for (Component c : ((Container) region(BorderLayout.CENTER)).getComponents()) {
			// Order follows the order the buttons were added: digits 1 to 9, then 0, Clear and
			// Panic.
			keypad += ((AbstractButton) c).getText().trim() + ",";
		}
		assertEquals("1,2,3,4,5,6,7,8,9,0,Clear,Panic,", keypad);
		assertNotNull(find(frame.getRootPane(), "Arm Alarm"));
		assertNotNull(find(frame.getRootPane(), "Disalarm Alarm"));
		assertNotNull(find((JMenu) find(frame.getRootPane(), "File"), "Quit"));
		assertNotNull(find((JMenu) find(frame.getRootPane(), "Help"), "Instructions"));
		assertNotNull(find((JMenu) find(frame.getRootPane(), "Help"), "About"));
	}

	@Test
	void digitsAppendAndReplaceStatusMessage() throws Exception {
		press("1", "2", "0", "4");
		assertEquals("1204", status());
		// After a message is shown, the next digit starts a new entry instead of appending to the
		// message.
		press("Arm Alarm", "0");
		assertEquals("0", status());
	}

	@Test
	void clearEmptiesEntry() throws Exception {
		press("1", "2", "Clear");
		assertEquals("", status());
		press("3");
		assertEquals("3", status());
	}

	@Test
	void armNeedsCode() throws Exception {
		press("Arm Alarm");
		assertState("Incorrect Code, Try again!", Color.GREEN);
		press("1", "2", "3", "4", "Arm Alarm");
		assertState("System Armed!", Color.RED);
		press("Arm Alarm");
		// Arming again with an empty entry leaves both the armed state and its message unchanged.
		assertState("System Armed!", Color.RED);
	}

	@Test
	void disarmWithCode() throws Exception {
		press("1", "2", "3", "4", "Arm Alarm", "1", "2", "3", "4", "Disalarm Alarm");
		assertState("System is disarmed!", Color.GREEN);
	}

	@Test
	void disarmRules() throws Exception {
		press("Disalarm Alarm");
		assertState("System is already disarmed!", Color.GREEN);
		press("1", "2", "3", "4", "Arm Alarm", "9", "Disalarm Alarm");
		// The failed attempt keeps the system armed, and the next digits replace the error text,
		// so 1234 alone then disarms.
		assertState("Incorrect Code, Try again!", Color.RED);
		press("1", "2", "3", "4", "Disalarm Alarm");
		assertState("System is disarmed!", Color.GREEN);
	}

	@Test
	void panicClearsWithoutCode() throws Exception {
		press("Panic");
		assertState("Panic Alarm Sounded!", Color.RED);
		press("Disalarm Alarm");
		// Panic is cancelled without a code, and the message treats the system as already
		// disarmed.
		assertState("System is already disarmed!", Color.GREEN);
	}

	@Test
	void instructionsShowCodeAndRules() throws Exception {
		String instruction = new Information().getInstruction();
		// The dialog shows the code line, a blank line, then the three-line instruction text.
		assertEquals("CODE: \"1234\"\n\n" + instruction, answer("Instructions", "OK"));
		assertEquals(3, instruction.split("\n").length);
	}

	@Test
	void aboutShowsProgrammerAndDescription() throws Exception {
		Information information = new Information();
		assertEquals(information.getProgrammer() + "\n" + information.getDescription(), answer("About", "OK"));
	}

	@Test
	void quitAsksFirst() throws Exception {
		assertEquals("Are you sure you want to quit?", answer("Quit", "No"));
		assertTrue(frame.isShowing());
		answer("Quit", "Yes");
		// lets the menu item finish its work after the dialog closes
		SwingUtilities.invokeAndWait(() -> {});
		// isDisplayable is checked because only disposal makes it false, which hiding alone would
		// not.
		assertFalse(frame.isDisplayable());
	}
}
