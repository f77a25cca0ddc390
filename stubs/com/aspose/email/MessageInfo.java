/*
 * Stand-in for com.aspose.email, which no registry here serves: only the members that
 * SecondForm_Trial calls. java-libpst reads the PST file; angus-mail writes the MIME files.
 */
package com.aspose.email;

/*
 * Names a message by its descriptor node, which PersonalStorage.extractMessage loads.
 */
public class MessageInfo {

	final long descriptorNodeId;

	MessageInfo(long descriptorNodeId) {
		this.descriptorNodeId = descriptorNodeId;
	}
}
