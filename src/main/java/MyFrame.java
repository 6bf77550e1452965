/*
 * Builds an alarm keypad window whose button handlers share three flags. Digits build a code in
 * the top label; Arm and Disarm compare the trimmed label with the code from Information, recolour
 * window and panel red or green, and write a status message there. Panic raises the alarm without
 * a code. Each handler that writes a message sets startInput so the next digit replaces it.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MyFrame extends JFrame {
	
	private JLabel label;
	private JPanel controlPanel;
	
	private Information information=new Information();
	/**
	 * True while the window shows an alarm state, whether armed by code or raised by Panic.
	 */
	private boolean alarmOn=false;
	/**
	 * When true the next digit replaces the label text; the first digit of an entry clears it.
	 */
	private boolean startInput=true;
	/**
	 * Separates an alarm armed by code from one raised by Panic; only the former goes through the
	 * code check in disAlarmButtonClicked.
	 */
	private boolean alarmStartedThroughPassword=false;
	
	public MyFrame(){
		// Configure the frame
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setTitle("Alarm Control Unit");
		setSize(400,200);
		getContentPane().setBackground(Color.GREEN);
		setLayout(new BorderLayout());
		setLocationRelativeTo(null);
		
		JMenuBar menuBar = new JMenuBar();
		setJMenuBar(menuBar);
		
		JMenu menuFile= new JMenu ("File");
		menuBar.add(menuFile);
		JMenu help = new JMenu ("Help");
		menuBar.add(help);
		
		JMenuItem fileQuit = new JMenuItem ("Quit");
		fileQuit.addActionListener (new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				quitMenuItemClicked();
			}
		});
		menuFile.add(fileQuit);
		
		JMenuItem Instructions = new JMenuItem ("Instructions");
		Instructions.addActionListener (new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				instructionsMenuItemClicked();
			}
		});
		help.add(Instructions);
		
		JMenuItem About = new JMenuItem ("About");
		About.addActionListener (new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				aboutMenuItemClicked();
			}
		});
		help.add(About);
		
		// Serves as both the code entry display and the status line; Clear restores this single
		// space.
		label= new JLabel(" ", SwingConstants.CENTER);
		add(label, BorderLayout.NORTH);
		
		JPanel pInputPanel= new JPanel();
		// With four rows fixed, GridLayout derives the columns from the component count: twelve
		// buttons give (12 + 3) / 4 = 3 columns.
		pInputPanel.setLayout(new GridLayout(4,4));
		add(pInputPanel, BorderLayout.CENTER);
		
		JButton button[]= new JButton[10];
		// Starts at 1 so digits 1 to 9 fill the grid first; slot 0 is added after them, followed
		// by Clear and Panic.
		for(int i=1;i<button.length;i++){
			// These labels carry a trailing space, which inputNumber and the code checks strip
			// with trim.
			button[i]= new JButton(i+" ");
			button[i].addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					inputNumber(e.getSource());
				}
			});
			pInputPanel.add(button[i]);
		}
		
		// 0 button
		button[0]=new JButton("0");
		button[0].addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				inputNumber(e.getSource());
			}
		});
		pInputPanel.add(button[0]);
		
		JButton clear = new JButton("Clear");
		clear.addActionListener (new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				clearButtonClicked();
			}
		});
		pInputPanel.add(clear);
		
		JButton panicButton = new JButton("Panic");
		panicButton.addActionListener (new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				panicButtonClicked();
			}
		});
		pInputPanel.add(panicButton);
		
		controlPanel = new JPanel();
		controlPanel.setBackground(Color.GREEN);
		add(controlPanel, BorderLayout.SOUTH);
		
		JButton alarmButton = new JButton("Arm Alarm");
		alarmButton.addActionListener (new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				alarmButtonClicked();
			}
		});
        controlPanel.add(alarmButton);
		
		JButton disAlarmButton = new JButton("Disalarm Alarm");
		disAlarmButton.addActionListener (new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				disAlarmButtonClicked();
			}
		});
		controlPanel.add(disAlarmButton);		
		
		
	}
	
	private void quitMenuItemClicked() {
		// Only Yes releases the frame, which ends the program. No, Cancel or closing the dialog leave it open.
		int res = JOptionPane.showConfirmDialog(this,"Are you sure you want to quit?");
		if (res == JOptionPane.YES_OPTION){
			dispose();
		}
	}

	private void clearButtonClicked(){
		label.setText(" ");
		startInput=true;
	}
	
	private void panicButtonClicked(){
		// Leaves alarmStartedThroughPassword false, so a later Disarm takes its else branch and
		// returns to green without checking the code.
		alarmOn=true;
		getContentPane().setBackground(Color.RED);
		label.setText("Panic Alarm Sounded!");
		controlPanel.setBackground(Color.RED);
		startInput=true;
		alarmStartedThroughPassword=false;
	}
	
	private void disAlarmButtonClicked(){
		// The code check applies only to an alarm armed with the code; an idle or panic state goes
		// to the else branch.
		if(alarmOn && alarmStartedThroughPassword){
			if(label.getText().trim().equalsIgnoreCase(information.getPassword())){
				alarmOn=false;
				getContentPane().setBackground(Color.GREEN);
				label.setText("System is disarmed!");
				controlPanel.setBackground(Color.GREEN);
				startInput=true;
				alarmStartedThroughPassword=false;				
			}else{
				alarmOn=true;
				startInput=true;
				getContentPane().setBackground(Color.RED);
				label.setText("Incorrect Code, Try again!");
				controlPanel.setBackground(Color.RED);	
				alarmStartedThroughPassword=true;
			}			
		}else{
			alarmOn=false;
			getContentPane().setBackground(Color.GREEN);
			label.setText("System is already disarmed!");
			controlPanel.setBackground(Color.GREEN);	
			startInput=true;
			alarmStartedThroughPassword=false;
		}
	}
	
	private void alarmButtonClicked(){
		// Arming needs the system idle and the trimmed entry equal to the code. A wrong entry leaves
		// it disarmed; an armed or panicking system is left as it is.
		if(!alarmOn && label.getText().trim().equalsIgnoreCase(information.getPassword())){
			alarmOn=true;
			getContentPane().setBackground(Color.RED);
			label.setText("System Armed!");
			controlPanel.setBackground(Color.RED);	
			startInput=true;
			alarmStartedThroughPassword=true;
		}else if(!alarmOn){
			startInput=true;
			getContentPane().setBackground(Color.GREEN);
			label.setText("Incorrect Code, Try again!");
			controlPanel.setBackground(Color.GREEN);
			alarmStartedThroughPassword=false;
		}
		
	}
	
	private void inputNumber(Object src){
		// Every listener that calls this is on a digit JButton, so the cast holds; its text is the
		// digit to add.
		JButton btn= (JButton) src;
		if(!startInput){
			// Trimming first drops the previous button's trailing space: pressing 1 then 2 gives
			// "1" + "2 " = "12 ".
			label.setText(label.getText().trim()+ btn.getText());
		}else{
			// Replaces a status message or the Clear space with the first digit.
			label.setText(btn.getText());
			startInput =false;
		}
	}
	
	private void instructionsMenuItemClicked(){
		JOptionPane.showMessageDialog(this,"CODE: \""+information.getPassword()+"\"\n\n" + information.getInstruction());
	}
	
	private void aboutMenuItemClicked(){
		JOptionPane.showMessageDialog(this,information.getProgrammer()+"\n" + information.getDescription());
	}
}
