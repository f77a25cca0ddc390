/*
 * Stand-in for com.aspose.email, which no registry here serves: only the members that
 * SecondForm_Trial calls. java-libpst reads the PST file; angus-mail writes the MIME files.
 */
package com.aspose.email;

import com.pff.PSTFolder;

import java.util.List;

public class FolderInfo {

	private final PSTFolder folder;
	private final String fullPath;

	/*
	 * The full path is the parent's path, a backslash and this folder's name; the root's is its
	 * own display name, so a root with an empty name gives "\Top of Personal Folders\Inbox".
	 */
	FolderInfo(PSTFolder folder, String parentPath) {
		this.folder = folder;
		this.fullPath = parentPath == null ? folder.getDisplayName() : parentPath + "\\"
				+ folder.getDisplayName();
	}

	public String getDisplayName() {
		return folder.getDisplayName();
	}

	public int getContentCount() {
		return folder.getContentCount();
	}

	public boolean hasSubFolders() {
		return folder.hasSubfolders();
	}

	/*
	 * java-libpst throws for some folders that have no subfolders (search folders), so those are
	 * not asked.
	 */
	public FolderInfoCollection getSubFolders() {
		FolderInfoCollection subFolders = new FolderInfoCollection();
		if (!hasSubFolders()) {
			return subFolders;
		}
		try {
			for (PSTFolder subFolder : folder.getSubFolders()) {
				subFolders.add(new FolderInfo(subFolder, fullPath));
			}
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		return subFolders;
	}

	public MessageInfoCollection getContents() {
		return getContents(0, Integer.MAX_VALUE);
	}

	/*
	 * At most count of the folder's messages, from the start-th on.
	 */
	public MessageInfoCollection getContents(int start, int count) {
		MessageInfoCollection contents = new MessageInfoCollection();
		try {
			List<Integer> nodes = folder.getChildDescriptorNodes();
			for (int i = start; i < nodes.size() && i - start < count; i++) {
				contents.add(new MessageInfo(nodes.get(i)));
			}
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		return contents;
	}

	public String retrieveFullPath() {
		return fullPath;
	}
}
