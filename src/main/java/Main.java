/**
 * Starts the program by creating and showing the alarm control window.
 */
public class Main {

	public static void main(String[] args) {
		MyFrame myFrame = new MyFrame();
		myFrame.setVisible(true);
	}

}
