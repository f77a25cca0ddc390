/*
 * Builds and shows the first window of a Swing trial application: a fixed-size, absolutely
 * positioned frame holding a side image, two description panels, contact labels and a start
 * button. Images are read from files in the process's working directory. Each later image sits in
 * its own try block, so a missing file drops only that component, but a failure reading the first
 * image skips every component after it. Pressing the start button hides this frame and opens the
 * frame of SecondForm_Trial.
 */
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FirstForm_Trial {

	/**
	 * Created in initialize(), so it is non-null once the constructor returns; main and the start
	 * button's listener use it to show or hide the window.
	 */
	public JFrame frameFirst;


	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Building and showing the frame happen on the event dispatch thread, as Swing requires;
		// an exception during construction is printed and no window appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					FirstForm_Trial window = new FirstForm_Trial();
					window.frameFirst.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public FirstForm_Trial() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frameFirst = new JFrame();
		frameFirst.setTitle("Vendorsoft PST to EML Converter for MAC - Trial Version");
		frameFirst.setBackground(new Color(245, 245, 245));
		// Only the 742x455 size lasts: the later setLocationRelativeTo(null) replaces the 100,100
		// position, which is why centering must come after the size is set.
		frameFirst.setBounds(100, 100, 742, 455);
		frameFirst.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With no layout manager, a component appears only where its setBounds places it; one
		// added without bounds has zero size and stays invisible.
		frameFirst.getContentPane().setLayout(null);
		frameFirst.setLocationRelativeTo(null); 		//To display any screen/frame on center
		
		try {
			File logo = new File("pst-software_01.png");
			// The relative name resolves against the working directory. If the file cannot be
			// read, ImageIO.read throws an IOException that jumps to the outer catch, leaving the
			// frame without any of the components added below.
			BufferedImage myPicture = ImageIO.read(new File(logo.getAbsolutePath()));
			frameFirst.getContentPane().setLayout(null);
			JLabel lblNewLabel = new JLabel(new ImageIcon(myPicture));
			lblNewLabel.setBounds(5, 3, 275, 425);
			frameFirst.getContentPane().add(lblNewLabel);
			
			JPanel panel = new JPanel();
			panel.setBounds(300, 41, 436, 128);
			panel.setBackground(SystemColor.menu);
			frameFirst.getContentPane().add(panel);
			// This panel also has no layout manager, so its children's bounds are relative to the
			// panel's own origin at 300,41.
			panel.setLayout(null);
			
			try{
				File logo1 = new File("eml.png");
				BufferedImage myPicture1 = ImageIO.read(new File(logo1.getAbsolutePath()));
				JLabel lblEML = new JLabel(new ImageIcon(myPicture1));
				lblEML.setBounds(10, 6, 82, 55);
				panel.add(lblEML);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}			
			
			JLabel lblPst = new JLabel("PST to EML");			
			lblPst.setFont(new Font("Lucida Grande", Font.PLAIN, 28));
			lblPst.setBounds(116, 6, 178, 55);
			panel.add(lblPst);
						
			// HTML text makes the label wrap within its 410-pixel width; inside HTML the \n is
			// plain whitespace.
			JLabel lblItWillFetch = new JLabel("<html>It will fetch EML file from PST file and store the same \non the desired location. The extension of the file will be .eml which would be easy to open in outlook or any other email application.</html>");
			lblItWillFetch.setFont(new Font("Lucida Grande", Font.PLAIN, 12));
			lblItWillFetch.setBounds(20, 62, 410, 62);
			panel.add(lblItWillFetch);
			

			
			JPanel panel_1 = new JPanel();
			panel_1.setBounds(300, 181, 436, 131);			
			panel_1.setLayout(null);
			panel_1.setBackground(Color.WHITE);
			frameFirst.getContentPane().add(panel_1);
			
			try{
				File logo2 = new File("emlx.png");
				BufferedImage myPicture2 = ImageIO.read(new File(logo2.getAbsolutePath()));
				JLabel lblEMLX = new JLabel(new ImageIcon(myPicture2));
				lblEMLX.setBounds(10, 6, 82, 65);
				panel_1.add(lblEMLX);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
						
			JLabel lblPstToEmlx = new JLabel("PST to EMLX");
			lblPstToEmlx.setFont(new Font("Lucida Grande", Font.PLAIN, 28));
			lblPstToEmlx.setBounds(116, 6, 178, 55);
			panel_1.add(lblPstToEmlx);
			
			JLabel lblitWillFetch = new JLabel("<html>It will fetch EMLX file from PST file and store the same \non the desired location. The extension of the file will be .emlx which would be easy to open in outlook or any other email application.</html>");
			lblitWillFetch.setFont(new Font("Lucida Grande", Font.PLAIN, 12));
			lblitWillFetch.setBounds(20, 70, 410, 56);
			panel_1.add(lblitWillFetch);

			try{
				File logo3 = new File("mess32.png");
				BufferedImage myPicture3 = ImageIO.read(new File(logo3.getAbsolutePath()));
				JLabel lblSales = new JLabel(new ImageIcon(myPicture3));
				lblSales.setFont(new Font("Lucida Grande", Font.PLAIN, 15));
				lblSales.setHorizontalAlignment(SwingConstants.LEFT);
				lblSales.setBounds(305, 338, 411, 26);
				// The label shows both the icon and this text, with the text placed after the
				// icon.
				lblSales.setText("Sales@vendorsoft.example, Support@vendorsoft.example");
				frameFirst.getContentPane().add(lblSales);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			try{
				File logo4 = new File("url.png");
				BufferedImage myPicture4 = ImageIO.read(new File(logo4.getAbsolutePath()));
				JLabel lblURL = new JLabel(new ImageIcon(myPicture4));
				lblURL.setText("www.vendorsoft.example");
				lblURL.setHorizontalAlignment(SwingConstants.LEFT);
				lblURL.setFont(new Font("Lucida Grande", Font.PLAIN, 15));
				lblURL.setBounds(305, 382, 174, 26);
				frameFirst.getContentPane().add(lblURL);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			try{
				File logo5 = new File("start_btn.png");
				BufferedImage myPicture5 = ImageIO.read(new File(logo5.getAbsolutePath()));
				JButton btnStart = new JButton(new ImageIcon(myPicture5));
				btnStart.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The frame is hidden, not disposed, so it and its components stay in
						// memory while the next form is shown.
						frameFirst.setVisible(false);
						SecondForm_Trial frm = new SecondForm_Trial();
						frm.frameSecond.setVisible(true);						
					}
				});
				btnStart.setBounds(644, 384, 91, 25);
				frameFirst.getContentPane().add(btnStart);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}		

		catch(IOException e)
		{
			e.printStackTrace();
		}

		
	}
}
