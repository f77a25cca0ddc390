/*
 * Stand-in for com.aspose.email, which no registry here serves: only the members that
 * SecondForm_Trial calls. java-libpst reads the PST file; angus-mail writes the MIME files.
 */
package com.aspose.email;

import java.util.ArrayList;

public class MessageInfoCollection extends ArrayList<MessageInfo> {
}
