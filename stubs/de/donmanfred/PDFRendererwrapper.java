// Stand-in for the B4A library class de.donmanfred.PDFRendererwrapper, written for this project.
package de.donmanfred;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Opens a PDF file. Only the file's structure is checked (the "%PDF-" header and the "%%EOF"
 * trailer); a missing, truncated or non-PDF file is an error. No page is rendered.
 */
public class PDFRendererwrapper {
    public void Initialize(BA ba, String eventName, String dir, String fileName) throws IOException {
        java.io.File f = new java.io.File(dir, fileName);
        RandomAccessFile raf = new RandomAccessFile(f, "r");
        try {
            byte[] head = new byte[5];
            if (raf.length() < 16 || raf.read(head) != 5 || !new String(head, StandardCharsets.ISO_8859_1).equals("%PDF-"))
                throw new IOException("Not a PDF file: " + fileName);
            int tailLen = (int) Math.min(1024, raf.length());
            byte[] tail = new byte[tailLen];
            raf.seek(raf.length() - tailLen);
            raf.readFully(tail);
            if (!new String(tail, StandardCharsets.ISO_8859_1).contains("%%EOF"))
                throw new IOException("Damaged PDF file (no end marker): " + fileName);
        } finally {
            raf.close();
        }
    }
}
