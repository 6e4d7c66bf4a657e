/*
 * Builds up a byte buffer through repeated append calls and serves it as a StreamPart. The stream
 * is empty, and its length 0, until something is appended.
 */
package m.framework.stream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import m.framework.utils.ByteUtils;

public class ByteArrayStream extends StreamPart {

    private byte[] data;

    /**
     * Each call copies the old and new bytes into a fresh array, so the cost grows with the
     * buffer. A null argument throws from write.
     */
    public ByteArrayStream append(byte[] data) throws Throwable {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (this.data != null && this.data.length > 0) {
            out.write(this.data);
        }
        out.write(data);
        out.flush();
        this.data = out.toByteArray();
        out.close();
        return this;
    }

    @Override
    protected InputStream getInputStream() throws Throwable {
        return this.data != null && this.data.length > 0 ? new ByteArrayInputStream(this.data) : new ByteArrayInputStream(new byte[0]);
    }

    @Override
    public String toString() {
        return ByteUtils.bytesToString(data);
    }

    @Override
    protected long length() throws Throwable {
        return data == null ? 0 : data.length;
    }
}
