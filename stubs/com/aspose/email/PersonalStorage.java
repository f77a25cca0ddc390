/*
 * Stand-in for com.aspose.email, which no registry here serves: only the members that
 * SecondForm_Trial calls. java-libpst reads the PST file; angus-mail writes the MIME files.
 */
package com.aspose.email;

import com.pff.PSTFile;
import com.pff.PSTMessage;
import com.pff.PSTObject;

public class PersonalStorage {

	private final PSTFile pstFile;

	private PersonalStorage(PSTFile pstFile) {
		this.pstFile = pstFile;
	}

	/*
	 * The callers catch no checked exceptions, so a file that can't be read throws an unchecked one.
	 */
	public static PersonalStorage fromFile(String path) {
		try {
			return new PersonalStorage(new PSTFile(path));
		} catch (Exception ex) {
			throw new RuntimeException("Cannot open PST file: " + path, ex);
		}
	}

	public FolderInfo getRootFolder() {
		try {
			return new FolderInfo(pstFile.getRootFolder(), null);
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public MapiMessage extractMessage(MessageInfo messageInfo) {
		try {
			return new MapiMessage((PSTMessage) PSTObject.detectAndLoadPSTObject(pstFile,
					messageInfo.descriptorNodeId));
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void dispose() {
		try {
			pstFile.close();
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
}
