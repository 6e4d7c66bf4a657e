/*
 * Downloads an RSS feed over HTTP and hands the body to a pluggable parser. load sends a GET
 * through the shared HttpClient and rejects any status other than 200 with RSSReaderException. It
 * then decodes the body to text, turns it back into bytes with String.getBytes() and parses it
 * from memory. I/O and protocol failures come out wrapped in RSSFault. close shuts down the
 * client's connection manager, so no load should follow it.
 */
package com.pelvavan.tools.welnelin.rss;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Rss reader
 * 
 */
public class RSSReader implements Closeable {

    private final HttpClient      httpclient;
    private final RSSParserSPI    parser;
    /**
     * Used only when the response declares no charset; call setEncoding before the next load to
     * change it.
     */
    private String                mEncoding = "utf-8";

    public RSSReader(final HttpClient httpclient, final RSSParserSPI parser) {
        super();
        this.httpclient = httpclient;
        this.parser = parser;
    }

    public RSSReader(final HttpClient httpclient, final RSSConfig config) {
        this(httpclient, new RSSParser(config));
    }

    /**
     * The last two constructors create their own DefaultHttpClient; the first two take a caller's
     * client, which close will also shut down.
     */
    public RSSReader(final RSSConfig config) {
        this(new DefaultHttpClient(), new RSSParser(config));
    }

    public RSSReader() {
        this(new DefaultHttpClient(), new RSSParser(new RSSConfig()));
    }

    public RSSFeed load(final String url) throws RSSReaderException {
        HttpGet httpget = new HttpGet(url);
        RSSFeed feed = null;
        InputStream is = null;
        try {
            HttpResponse response = httpclient.execute(httpget);
            StatusLine statusLine = response.getStatusLine();
            if (statusLine.getStatusCode() != HttpStatus.SC_OK) {
                throw new RSSReaderException(statusLine.getStatusCode(), statusLine.getReasonPhrase());
            }
            HttpEntity entity = response.getEntity();
            String declaredCharset = EntityUtils.getContentCharSet(entity);
            // Without a declared charset, decode the body with the configured encoding
            String utf8Body = declaredCharset != null ? EntityUtils.toString(entity)
                    : new String(EntityUtils.toByteArray(entity), mEncoding);
            is = new ByteArrayInputStream(utf8Body.getBytes());
            feed = parser.parse(is);
            // A feed whose parser found no link falls back to the URL that was requested.
            if (feed.getLink() == null) {
                feed.setLink(Uri.parse(url));
            }
        } catch (ClientProtocolException e) {
            throw new RSSFault(e);
        } catch (IOException e) {
            throw new RSSFault(e);
        } finally {
            Resources.closeQuietly(is);
        }
        return feed;
    }

    @Override
    public void close() {
        httpclient.getConnectionManager().shutdown();
    }

    public void setEncoding(String encoding) {
        mEncoding = encoding;
    }
}
