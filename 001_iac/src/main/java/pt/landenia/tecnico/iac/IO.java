package pt.landenia.tecnico.iac;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * The board window ("Janela Placa"): four seven-segment digits, a 2x16 LCD, 16 LEDs, 8 switches
 * and the interrupt buttons IVAD0..IVAD14.
 */
public class IO {

	P3 p3;

	// Interrupt buttons: vector raised, whether it is active and its key in the text window
	int IVADaddr[] = new int[15];
	boolean IVADenabled[] = new boolean[15];
	char IVADKey[] = new char[15];

	JFrame frame = new JFrame("Janela Placa");
	// Digit 0 is the rightmost, 3 the leftmost
	JLabel digits[] = new JLabel[4];
	JLabel lcd[] = new JLabel[2];
	char lcdText[][] = new char[2][16];
	boolean lcdOn;
	int lcdLine;
	int lcdColumn;
	// LED i shows bit i
	JLabel leds[] = new JLabel[16];
	// Switch i gives bit i
	JToggleButton switches[] = new JToggleButton[8];

	public IO() {
		frame.setLayout(new BorderLayout());
		Font font = new Font(Font.MONOSPACED, Font.BOLD, 28);

		JPanel panelTop = new JPanel(new FlowLayout());
		for (int i = 3; i >= 0; i--) {
			digits[i] = new JLabel("0", SwingConstants.CENTER);
			digits[i].setFont(font);
			digits[i].setOpaque(true);
			digits[i].setBackground(Color.BLACK);
			digits[i].setForeground(Color.RED);
			digits[i].setPreferredSize(new Dimension(30, 44));
			panelTop.add(digits[i]);
		}
		JPanel panelLCD = new JPanel(new GridLayout(2, 1));
		panelLCD.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY, 4));
		for (int i = 0; i < 2; i++) {
			lcd[i] = new JLabel();
			lcd[i].setFont(new Font(Font.MONOSPACED, Font.PLAIN, 16));
			lcd[i].setOpaque(true);
			lcd[i].setBackground(new Color(150, 190, 90));
			panelLCD.add(lcd[i]);
		}
		panelTop.add(panelLCD);
		frame.add(panelTop, BorderLayout.NORTH);

		JPanel panelMiddle = new JPanel(new GridLayout(2, 1));
		JPanel panelLEDs = new JPanel(new FlowLayout());
		for (int i = 15; i >= 0; i--) {
			leds[i] = new JLabel(Integer.toString(i), SwingConstants.CENTER);
			leds[i].setOpaque(true);
			leds[i].setPreferredSize(new Dimension(22, 22));
			panelLEDs.add(leds[i]);
		}
		panelMiddle.add(panelLEDs);
		JPanel panelSwitches = new JPanel(new FlowLayout());
		for (int i = 7; i >= 0; i--) {
			switches[i] = new JToggleButton(Integer.toString(i));
			panelSwitches.add(switches[i]);
		}
		panelMiddle.add(panelSwitches);
		frame.add(panelMiddle, BorderLayout.CENTER);

		JPanel panelButtons = new JPanel(new GridLayout(3, 5));
		for (int i = 0; i < 15; i++) {
			final int button = i;
			JButton b = new JButton("IVAD" + i);
			b.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					ButtonInterrupt(button);
				}
			});
			panelButtons.add(b);
		}
		frame.add(panelButtons, BorderLayout.SOUTH);

		reset();
		frame.pack();
	}

	void SetP3(P3 processor) {
		p3 = processor;
	}

	void ShowWindow() {
		frame.setVisible(true);
	}

	/**
	 * A press of button i, or its key typed in the text window, raises its interrupt while the
	 * button is active.
	 */
	void ButtonInterrupt(int i) {
		if (IVADenabled[i])
			p3.interrupt((short) IVADaddr[i]);
	}

	void reset() {
		for (int i = 0; i < 4; i++)
			Write7Seg(i, 0);
		WriteLEDs(0);
		WriteLCDText(1, 0x8020);
	}

	/**
	 * Shows the hex digit of bits 3..0 of data on digit 0 (rightmost) to 3 (leftmost).
	 */
	void Write7Seg(int digit, int data) {
		digits[digit].setText(Integer.toHexString(data & 0xF).toUpperCase());
	}

	/**
	 * control=1: bit 15 turns the display on, bit 5 clears it, bit 4 and bits 3..0 give the line and
	 * column of the next character. control=0: data is a character written there, and the column
	 * moves on.
	 */
	void WriteLCDText(int control, int data) {
		if (control == 1) {
			lcdOn = (data & 0x8000) != 0;
			if ((data & 0x20) != 0)
				for (char[] line : lcdText)
					Arrays.fill(line, ' ');
			lcdLine = (data >> 4) & 1;
			lcdColumn = data & 0xF;
		} else if (lcdColumn < 16) {
			lcdText[lcdLine][lcdColumn++] = (char) (data & 0xFF);
		}
		for (int i = 0; i < 2; i++)
			lcd[i].setText(lcdOn ? new String(lcdText[i]) : " ");
	}

	void WriteLEDs(int data) {
		for (int i = 0; i < 16; i++)
			leds[i].setBackground((data & (1 << i)) != 0 ? Color.RED : Color.DARK_GRAY);
	}

	int ReadSwitches() {
		int data = 0;
		for (int i = 0; i < 8; i++)
			if (switches[i].isSelected())
				data |= 1 << i;
		return data;
	}
}
