/*
 * Stand-in for the bundled m.framework library (ShareSDK's MobTools; not served by any
 * registry): one part of a request body, read as a stream of known length.
 */
package m.framework.stream;

import java.io.InputStream;

public abstract class StreamPart {

	protected abstract InputStream getInputStream() throws Throwable;

	protected abstract long length() throws Throwable;
}
