/*
 * Builds a Swing window for picking a PST file, previewing its folder tree and exporting each
 * folder's messages as .eml or .emlx files into a destination that mirrors the folder structure.
 * The Add PST button and the Ignore Empty Folders checkbox both clear the shared root node and
 * call LoadPST, which fills the tree through createChildren and CheckMessageCount. The Convert
 * button starts a background thread that opens the PST into the pst field and walks it with
 * CrawlFolder, which writes the files and updates the counter label and the progress bar. State
 * passes between these steps in fields, so LoadPST needs pstFilePath set first, and CrawlFolder
 * needs pst open, RootFolder set and outputLocation filled.
 */
import com.aspose.email.FolderInfo;
import com.aspose.email.FolderInfoCollection;
import com.aspose.email.MapiMessage;
import com.aspose.email.MessageInfo;
import com.aspose.email.MessageInfoCollection;
import com.aspose.email.PersonalStorage;
import com.aspose.email.SaveOptions;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class SecondForm_Trial {

	public JFrame frameSecond;

	/*
	 * Main method
	 */
	public static void main(String[] args) {
		// main interface for application
		EventQueue.invokeLater(new Runnable() {
			// Runs on the event dispatch thread, so the frame is built and shown on the thread
			// Swing expects.
			public void run() {
				try {
					SecondForm_Trial window = new SecondForm_Trial();
					window.frameSecond.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/*
	 * Create the application.
	 */
	public SecondForm_Trial() {
		initialize();
	}

	/*
	 * Initialize the contents of the frame.
	 */
	private JTextField txtOutputLocation;
	private DefaultTreeModel treeModel;
	JLabel lblCounter = new JLabel("");
	JTree treeView = new JTree();
	JScrollPane scrollPane = new JScrollPane();

	JButton btnAddPST = null;
	String outputType = "eml";
	Integer incrMap = 0;

	/**
	 * Lays out every control with absolute bounds, because the content pane and each panel use a
	 * null layout. Images are read from files in the working directory. A missing image throws
	 * inside the outer try, and every control added after that point is left out. The only
	 * exception is add.png, which has its own try, so a failure there drops just the Add PST
	 * button.
	 */
	private void initialize() {
		frameSecond = new JFrame();
		frameSecond.setTitle("Acme PST to EML Converter for MAC -Trial Version");
		frameSecond.setType(Window.Type.POPUP);

		frameSecond.setBounds(100, 100, 745, 622);
		frameSecond.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frameSecond.getContentPane().setLayout(null);
		frameSecond.setLocationRelativeTo(null);

		try {
			File logo1 = new File("banner.jpg");
			BufferedImage myPicture1 = ImageIO.read(new File(logo1
					.getAbsolutePath()));
			ImageIcon imageIcon = new ImageIcon(myPicture1);
			Image image = imageIcon.getImage(); // transform it 
			Image newimg = image.getScaledInstance(740, 70,
					Image.SCALE_SMOOTH);
			imageIcon = new ImageIcon(newimg); // transform it back
			
			JLabel lblBanner = new JLabel(imageIcon);
			lblBanner.setBounds(2, 6, 740, 70);
			frameSecond.getContentPane().add(lblBanner);
			
			

			// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////Panel

			JPanel panel = new JPanel();
			panel.setBorder(null);
			panel.setBounds(2, 80, 737, 43);
			frameSecond.getContentPane().add(panel);
			panel.setLayout(null);

			JLabel lblNewLabel = new JLabel("Click the following button to select PST");
			lblNewLabel.setBounds(77, 11, 323, 16);
			panel.add(lblNewLabel);
			
			try {
				File logo5 = new File("add.png");
				BufferedImage myPicture5 = ImageIO.read(new File(logo5
						.getAbsolutePath()));

				btnAddPST = new JButton(new ImageIcon(myPicture5));
				btnAddPST.addActionListener(new ActionListener() {
					// Clears the tree before the file dialog opens, so a newly chosen PST replaces
					// the previous folders rather than adding to them.
					public void actionPerformed(ActionEvent e) {
						try {
							root.removeAllChildren();
							treeModel.reload(root);
						} catch (Exception ex1) {
							ex1.printStackTrace();
						}
						FileDialog fd = new FileDialog(frameSecond, "Test",
								FileDialog.LOAD);
						fd.setVisible(true);
						if (fd.getFile() != null) {
							// FileDialog returns the directory and the file name separately. The
							// directory string ends with a separator, so the two are joined
							// directly.
							pstFilePath = fd.getDirectory() + fd.getFile();
							try {
								LoadPST();
							} catch (Exception ex) {
								ex.printStackTrace();
								JOptionPane.showMessageDialog(frameSecond,
										"The PST file could not be opened.");
							}
						}
					}
				});

				btnAddPST.setText("Add PST");
				btnAddPST.setBounds(613, 6, 117, 29);
				panel.add(btnAddPST);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			File logo2 = new File("1.png");
			BufferedImage myPicture2 = ImageIO.read(new File(logo2
					.getAbsolutePath()));

			JLabel lblOne = new JLabel(new ImageIcon(myPicture2));
			lblOne.setBounds(22, 6, 37, 32);
			panel.add(lblOne);
			
			
			JPanel panel_1 = new JPanel();
			panel_1.setBorder(null);
			panel_1.setBounds(2, 352, 737, 43);
			frameSecond.getContentPane().add(panel_1);
			panel_1.setLayout(null);
			
			JLabel lblNewLabel_1 = new JLabel("Check/Uncheck Ignore Empty Folders");
			lblNewLabel_1.setBounds(77, 14, 260, 16);
			panel_1.add(lblNewLabel_1);
			
			final JCheckBox chkIgnoreEmpty = new JCheckBox(
					"Ignore Empty Folders");
			chkIgnoreEmpty.addItemListener(new ItemListener() {
				// Each toggle rebuilds the whole tree from the PST with the new filter. If no PST
				// has been chosen yet, pstFilePath is empty, and the failure to open it is only
				// printed.
				public void itemStateChanged(ItemEvent e) {
					try {
						root.removeAllChildren();
						treeModel.reload(root);
					} catch (Exception ex1) {
						ex1.printStackTrace();
					}
					try {
						isEmptySelected = chkIgnoreEmpty.isSelected();
						LoadPST();
					} catch (Exception ex1) {
						ex1.printStackTrace();
					}
				}
			});
			chkIgnoreEmpty.setBounds(564, 8, 165, 23);
			panel_1.add(chkIgnoreEmpty);
			
			File logo3 = new File("2.png");
			BufferedImage myPicture3 = ImageIO.read(new File(logo3
					.getAbsolutePath()));

			JLabel lblTwo = new JLabel(new ImageIcon(myPicture3));
			lblTwo.setBounds(22, 6, 37, 32);
			panel_1.add(lblTwo);
			
			scrollPane.setSize(736, 217);
			scrollPane.setLocation(3, 131);
			frameSecond.getContentPane().add(scrollPane);

			// This root node is shared by the tree model and by both listeners that clear and
			// refill it. The placeholder model set just below is replaced by treeModel before the
			// tree is shown.
			root = new DefaultMutableTreeNode("Root Folder");

			this.treeModel = new DefaultTreeModel(root);

			treeView = new JTree();
			treeView.setModel(new DefaultTreeModel(
					new DefaultMutableTreeNode("Pst File")));

			treeView.setEditable(true);

			treeView.setShowsRootHandles(true);
			treeView.setVisibleRowCount(2000);
			treeView.setExpandsSelectedPaths(true);

			treeView.setModel(treeModel);
			scrollPane.setViewportView(treeView);
			
			JPanel panel_2 = new JPanel();
			panel_2.setBorder(null);
			panel_2.setBounds(2, 396, 737, 43);
			frameSecond.getContentPane().add(panel_2);
			panel_2.setLayout(null);
			
			File logo6 = new File("3.png");
			BufferedImage myPicture6 = ImageIO.read(new File(logo6
					.getAbsolutePath()));

			JLabel lblThree = new JLabel(new ImageIcon(myPicture6));
			lblThree.setBounds(22, 6, 37, 32);
			panel_2.add(lblThree);
			
			JLabel lblChooseThe = new JLabel("Choose the Output format");
			lblChooseThe.setBounds(77, 13, 260, 16);
			panel_2.add(lblChooseThe);
			
			ButtonGroup group = new ButtonGroup();

			final JRadioButton rdEML = new JRadioButton("EML");
			rdEML.setSelected(true);
			rdEML.setBounds(587, 6, 57, 23);
			panel_2.add(rdEML);

			final JRadioButton rdEMLX = new JRadioButton("EMLX");
			rdEMLX.setBounds(656, 6, 73, 23);
			panel_2.add(rdEMLX);

			group.add(rdEML);

			group.add(rdEMLX);
			
			JPanel panel_3 = new JPanel();
			panel_3.setBorder(null);
			panel_3.setBounds(2, 441, 737, 43);
			frameSecond.getContentPane().add(panel_3);
			panel_3.setLayout(null);
			
			File logo7 = new File("4.png");
			BufferedImage myPicture7 = ImageIO.read(new File(logo7
					.getAbsolutePath()));

			JLabel lblFour = new JLabel(new ImageIcon(myPicture7));
			lblFour.setBounds(22, 6, 37, 32);
			panel_3.add(lblFour);
			
			JLabel lblChooseDestinationPath = new JLabel("Choose Destination path");
			lblChooseDestinationPath.setBounds(77, 14, 171, 16);
			panel_3.add(lblChooseDestinationPath);

			txtOutputLocation = new JTextField();
			txtOutputLocation.setBounds(256, 9, 357, 26);
			panel_3.add(txtOutputLocation);
			txtOutputLocation.setColumns(10);
			
			File logo8 = new File("browse.png");
			BufferedImage myPicture8 = ImageIO.read(new File(logo8
					.getAbsolutePath()));

			JButton btnBrowse = new JButton(new ImageIcon(myPicture8));

			btnBrowse.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// Only the directory of the save dialog is used. Any file name the user
						// types there is ignored.
						FileDialog fd = new FileDialog(frameSecond, "Test",
								FileDialog.SAVE);
						fd.setVisible(true);
						if (fd.getFile() != null) {
							outputLocation = fd.getDirectory();
							txtOutputLocation.setText(outputLocation);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			});
			btnBrowse.setText("Browse");
			btnBrowse.setBounds(613, 9, 117, 29);
			panel_3.add(btnBrowse);
			
			// A maximum of 3 makes the bar cycle through 0 to 3 as messages are saved, because
			// CrawlFolder resets pVal after the top value. The bar acts as an activity indicator,
			// not as a share of the total.
			progressBar.setMaximum(3);
			progressBar.setForeground(Color.MAGENTA);
			progressBar.setBackground(Color.YELLOW);
			progressBar.setBounds(65, 495, 623, 20);
			frameSecond.getContentPane().add(progressBar);	
			
			File logo9 = new File("convert.png");
			BufferedImage myPicture9 = ImageIO.read(new File(logo9.getAbsolutePath()));

			JButton btnConvert = new JButton(new ImageIcon(myPicture9));
			btnConvert.addActionListener(new ActionListener() {
				// EML is the default. The EMLX choice changes only the file extension, because
				// CrawlFolder saves both formats with the default EML options.
				public void actionPerformed(ActionEvent e) {
					outputType = "eml";

					if (rdEMLX.isSelected()) {
						outputType = "emlx";
					}

					// The destination is the text field, whether typed or set by Browse.
					outputLocation = txtOutputLocation.getText();
					if (outputLocation.isEmpty()) {
						lblCounter.setText("Please choose a destination path.");
						return;
					}
					// One conversion at a time: the threads would share pst and the counters.
					btnConvert.setEnabled(false);

					new Thread() {
						// Opens the PST again instead of reusing the preview's handle, because
						// LoadPST disposes its copy. Only the subfolders of the root folder are
						// crawled, so messages stored directly in the root are not exported. The
						// counters and the failure flag are reset for each run. The button is
						// re-enabled on both the failure path and the success path.
						public void run() {
							lblCounter.setText("Processing...please wait...");
							incr = 1;
							isFailed = false;
							try {
								pst = PersonalStorage.fromFile(pstFilePath);
								FolderInfo info = pst.getRootFolder();
								RootFolder = info.getDisplayName();
								FolderInfoCollection coll = info.getSubFolders();

								for (FolderInfo subFolder : coll) {
									CrawlFolder(subFolder);
								}
								pst.dispose();
							} catch (Exception ex) {
								ex.printStackTrace();
								lblCounter.setText("The PST file could not be opened.");
								btnConvert.setEnabled(true);
								return;
							}
							lblCounter.setText(isFailed ? "Some messages could not be processed."
									: "All messages processed.");
							progressBar.setValue(progressBar.getMaximum());
							btnConvert.setEnabled(true);
									JOptionPane
											.showMessageDialog(null,
													"<html>As you are using trial version, so maximum 10 items per folder will get extracted. <br />Click on Buy Now to purchase the full version.</html>");
						}
					}.start();
				}
			});
			btnConvert.setBounds(339, 552, 100, 32);
			frameSecond.getContentPane().add(btnConvert);
			
			File logo10 = new File("support.png");
			BufferedImage myPicture10 = ImageIO.read(new File(logo10
					.getAbsolutePath()));

			lblCounter.setForeground(new Color(255, 127, 80));
			lblCounter.setFont(new Font("Lucida Grande", Font.PLAIN, 15));
			lblCounter.setHorizontalAlignment(SwingConstants.CENTER);
			lblCounter.setBounds(16, 521, 703, 27);
			frameSecond.getContentPane().add(lblCounter);

			File logo11 = new File("buy-now.png");
			BufferedImage myPicture11 = ImageIO.read(new File(logo11
					.getAbsolutePath()));
			
			JButton btnBuyNow = new JButton(new ImageIcon(myPicture11));
			btnBuyNow.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						Desktop.getDesktop().browse(
								new URL("https://www.acme.example/pst-to-eml-importer-for-mac/buy/").toURI());
					} catch (MalformedURLException e1) {
						e1.printStackTrace();
					} catch (IOException e1) {
						e1.printStackTrace();
					} catch (URISyntaxException e1) {
						e1.printStackTrace();
					}

				}
			});
			btnBuyNow.setText("Buy Now");
			btnBuyNow.setBounds(554, 544, 117, 43);
			frameSecond.getContentPane().add(btnBuyNow);
			
			final JButton btnSupport = new JButton(new ImageIcon(myPicture10));
			btnSupport.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						Desktop.getDesktop().browse(
								new URL("https://www.acme.example/support/").toURI());
					} catch (MalformedURLException e1) {
						e1.printStackTrace();
					} catch (IOException e1) {
						e1.printStackTrace();
					} catch (URISyntaxException e1) {
						e1.printStackTrace();
					}

				}
			});
			btnSupport.setBounds(683, 551, 32, 32);
			frameSecond.getContentPane().add(btnSupport);

		} catch (Exception ex1) {
			ex1.printStackTrace();
		}
	}
	private DefaultMutableTreeNode root;
	TreePath lastNode = null;
	boolean isEmptySelected = false;

	private String pstFilePath = "";

	/**
	 * Any exception from opening the file propagates to the caller. The Add PST listener turns it
	 * into an error dialog, and the checkbox listener only prints it.
	 */
	private void LoadPST() {

		PersonalStorage myPst = PersonalStorage.fromFile(pstFilePath);
		createChildren(myPst.getRootFolder(), root);
		myPst.dispose();
		// Expanding rows reveals new rows, so expandAllNodes keeps going until the row count stops
		// growing.
		expandAllNodes(treeView, 0, treeView.getRowCount());
	}

	/**
	 * Mirrors the PST folder hierarchy under the given tree node, depth first. A folder with items
	 * is labelled with its count, for example "Inbox [12]".
	 */
	private void createChildren(FolderInfo fileRoot,
			DefaultMutableTreeNode node) {
		try {

			FolderInfoCollection coll = fileRoot.getSubFolders();

			if (coll == null) {
				return;
			}

			for (FolderInfo myfolder : coll) {
				DefaultMutableTreeNode childNode = null;
				if (myfolder.getContentCount() > 0) {
					childNode = new DefaultMutableTreeNode(
							myfolder.getDisplayName() + " ["
									+ myfolder.getContentCount() + "]");
				} else {
					childNode = new DefaultMutableTreeNode(
							myfolder.getDisplayName());
				}
				// With Ignore Empty Folders checked, a folder is shown if it has items itself or
				// if any descendant has items. isHasMessage must be reset before
				// CheckMessageCount, because that method only ever sets it to true.
				if (isEmptySelected) {
					if (myfolder.getContentCount() > 0) {
						node.add(childNode);
					} else {
						// If this folder doesn't have message, check if it's
						// sub
						// folders has messages.
						if (myfolder.hasSubFolders()) {
							isHasMessage = false;
							CheckMessageCount(myfolder);
							if (isHasMessage) {
								node.add(childNode);
							}
						}
					}
				} else {
					node.add(childNode);
				}
				// Subfolders are walked even when childNode was not attached, but nodes built
				// under an unattached child never appear in the tree.
				if (myfolder.hasSubFolders()) {
					createChildren(myfolder, childNode);
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	boolean isHasMessage = false;

	/**
	 * Searches the descendants of a folder recursively for any folder with items, recording the
	 * result in the shared isHasMessage field instead of returning it. Callers reset the flag
	 * first. The search does not stop early once a match is found.
	 */
	private void CheckMessageCount(FolderInfo myfolder) {
		try {

			FolderInfoCollection cltn = myfolder.getSubFolders();

			for (FolderInfo onlyfolder : cltn) {
				if (onlyfolder.getContentCount() > 0) {
					isHasMessage = true;
				} else {
					if (onlyfolder.hasSubFolders()) {
						CheckMessageCount(onlyfolder);
					}
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private String RootFolder = "";
	private String outputLocation;
	PersonalStorage pst = null;
	JProgressBar progressBar = new JProgressBar();
	Integer incr = 1;
	Integer pVal = 0;
	boolean isFailed = false;

	/**
	 * Exports one folder and then recurses into its subfolders, so a parent directory is always
	 * created before its children. That is why mkdir, which creates only the last path element, is
	 * enough. Each failure that aborts a folder sets isFailed, but the crawl of the folder's
	 * siblings continues from the caller's loop.
	 */
	private void CrawlFolder(FolderInfo fInfo) {
		try {
			MessageInfoCollection mcoll = null;
			
			// trial limitation
			if(fInfo.getContentCount()>10)
			{
				mcoll = fInfo.getContents(0,10);
			}
			else
			{
				mcoll = fInfo.getContents();
			}
			
			// Builds the destination path relative to the PST root. For a full path such as
			// "Top\Inbox\Work" with RootFolder "Top", the replace gives "\Inbox\Work", and the
			// backslash conversion gives "/Inbox/Work". Joining with outputLocation "/out" gives
			// "/out//Inbox/Work", which the "//" collapse reduces to "/out/Inbox/Work".
			// String.replace removes every occurrence of RootFolder, not only the leading one.
			String fullPath = fInfo.retrieveFullPath();
			String rPath = fullPath.replace(RootFolder, "");
			if (rPath.startsWith("/")) {
				rPath = rPath.substring(1);
			}
			rPath = rPath.replace("\\", "/");

			String nPath = outputLocation + "/" + rPath;
			nPath = nPath.replace("//", "/");
			// A folder whose resolved path lands outside the destination is skipped together with
			// all of its subfolders, because the method returns before the recursion.
			if (!isWithinOutputLocation(nPath)) {
				return;
			}
			isHasMessage = false;
			if (fInfo.getContentCount() > 0) {
				isHasMessage = true;
			}
			if (!isHasMessage) {
				CheckMessageCount(fInfo);
			}

			// In ignore-empty mode, a folder with no items anywhere beneath it gets no directory.
			// Its subfolders are still crawled below, but by the same test they are skipped too.
			if (isEmptySelected) {
				if (isHasMessage) {

					File file = new File(nPath);

					file.mkdir();
					int itemCount = 0;
					for (MessageInfo messageInfo : mcoll) {
						// A message that can't be extracted or saved is reported when the
						// conversion ends; the rest of the folder and its subfolders go on.
						try {
							MapiMessage message = pst.extractMessage(messageInfo);

							String subject = message.getSubject();
							subject = getValidFileName(subject);
							// The running counter incr makes file names unique across the whole
							// export. Two subjects that clean to the same text, or to an empty
							// string, still become "_1", "_2" and so on.
							String FinalFileName = nPath + "/" + subject + "_"
									+ incr.toString();
							message.save(FinalFileName + "." + outputType,
									SaveOptions.getDefaultEml());
						} catch (Exception ex) {
							ex.printStackTrace();
							isFailed = true;
							continue;
						}
						lblCounter.setText(incr.toString()
								+ " messages processed.");
						incr++;
						// Produces values 0, 1, 2 and 3, then resets pVal to 0 once the bar
						// reaches its maximum of 3, so the next message starts the cycle again.
						progressBar.setValue(pVal++);
						if (progressBar.getValue() >= progressBar.getMaximum()) {
							pVal = 0;
						}

						if (++itemCount > 10) {
							break;
						}
					}
				}
			} else {
				File file = new File(nPath);

				file.mkdir();
				int itemCount = 0;
				for (MessageInfo messageInfo : mcoll) {
					try {
						MapiMessage message = pst.extractMessage(messageInfo);

						String subject = message.getSubject();
						subject = getValidFileName(subject);
						String FinalFileName = nPath + "/" + subject + "_"
								+ incr.toString();
						message.save(FinalFileName + "." + outputType,
								SaveOptions.getDefaultEml());
					} catch (Exception ex) {
						ex.printStackTrace();
						isFailed = true;
						continue;
					}
					lblCounter.setText(incr.toString() + " messages processed.");
					incr++;
					progressBar.setValue(pVal++);
					if (progressBar.getValue() >= progressBar.getMaximum()) {
						pVal = 0;
					}

					if (++itemCount > 10) {
						break;
					}
				}
			}

			for (FolderInfo fSubFolder : fInfo.getSubFolders()) {
				CrawlFolder(fSubFolder);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			isFailed = true;
		}
	}

	/**
	 * Compares canonical paths, so ".." parts and links are resolved before the test. For example,
	 * with outputLocation "/out", the path "/out/../x" resolves to "/x", which does not start with
	 * "/out/", so the method returns false. The separator added to the prefix keeps a sibling such
	 * as "/outside" from matching "/out".
	 */
	private boolean isWithinOutputLocation(String path) throws IOException {
		String base = new File((outputLocation + "/").replace("//", "/"))
				.getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base
				+ File.separator;
		return target.equals(base) || target.startsWith(prefix);
	}

	/**
	 * Keeps only ASCII letters, digits and spaces, so "Re: Q3 report!" becomes "Re Q3 report". A
	 * null subject throws inside the try, and the method returns an empty string.
	 */
	private String getValidFileName(String str) {
		try {
			return str.replaceAll("[^a-zA-Z0-9 ]", "");
		} catch (Exception ex) {

		}
		return "";
	}

	/**
	 * Expands rows from startingIndex up to rowCount. Each expansion can add rows, so it recurses
	 * over the newly added range until the count stops changing. For example, with 2 rows,
	 * expanding both might reveal 3 children, giving 5 rows, and the next call then expands rows 2
	 * to 4.
	 */
	private void expandAllNodes(JTree tree, int startingIndex, int rowCount) {
		for (int i = startingIndex; i < rowCount; ++i) {
			tree.expandRow(i);
		}

		if (tree.getRowCount() != rowCount) {
			expandAllNodes(tree, rowCount, tree.getRowCount());
		}
	}
}
