/*
 * Scrapes the partner site's home page into an InvestProject. The page is fetched over
 * HttpURLConnection, decoded as UTF-8 and cleaned into a node tree by HtmlCleaner, and then its
 * first project box is read field by field with XPath. Reading the name also yields the detail
 * URL, which is fetched to get the investor count, so one parse makes two blocking requests on the
 * caller's thread. Fields whose nodes are missing keep the project's defaults, while failures
 * outside XPath propagate to the caller.
 */
package com.pelvavan.tools.welnelin.ui.partner.licaifan;

import com.pelvavan.tools.welnelin.model.partner.InvestProject;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;
import org.htmlcleaner.XPatherException;

public class LicaifanParserUtils {

    private static final String URL = LicaifanApi.ROOT + "/";

    public static final String UA = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.94 Safari/537.36";

    private static class HtmlPageContent {
        private String mUrl;

        public HtmlPageContent(String url) {
            mUrl = url;
        }

        /**
         * Returns null on any IOException; the finally block closes the stream even when reading
         * fails.
         */
        public String get() {
            String html = null;
            InputStream is = null;
            try {
                HttpURLConnection connection = connectLicaifanHost(mUrl);
                is = connection.getInputStream();
                html = readFromInputStream(is);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return html;
        }

        /**
         * Reads one byte at a time until -1, then decodes the whole body as UTF-8 whatever charset
         * the server declares.
         */
        private String readFromInputStream(InputStream is) throws IOException {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while (true) {
                int result = is.read();
                if (result != -1) {
                    baos.write(result);
                } else {
                    break;
                }
            }
            return new String(baos.toByteArray(),"utf-8");
        }

        /**
         * Sets the user-agent before connect, taking it from the API class.
         */
        private HttpURLConnection connectLicaifanHost(String url) throws IOException {
            HttpURLConnection connection;
            URL _url = new URL(url);
            connection = (HttpURLConnection) _url.openConnection();
            connection.setRequestProperty("User-Agent", LicaifanApi.UA);
            connection.connect();
            return connection;
        }

    }

    /**
     * Returns null when the page fetch failed.
     */
    private static TagNode getRootNode(String url) {
        TagNode rootNode = null;
        String html = new HtmlPageContent(url).get();
        if (html != null) {
            HtmlCleaner htmlCleaner = new HtmlCleaner();
            rootNode = htmlCleaner.clean(html);
        }
        return rootNode;
    }

    /**
     * With no home page, rootNode is null and evaluateXPath throws NullPointerException; with no
     * matching box, index 0 throws ArrayIndexOutOfBoundsException. Neither is caught here, so both
     * reach getNearestProject, while an XPatherException returns the partly filled project.
     */
    public static InvestProject parserNewInvestProject() {
        InvestProject project = new InvestProject();
        TagNode rootNode = getRootNode(URL);
        try {
            Object[] projectBoxEles = rootNode
                    .evaluateXPath("//div[@class='index-pt-con']");
            TagNode projectBox = (TagNode) projectBoxEles[0];
            // setName runs first because it sets the detail URL and uid and fetches the investor
            // count from the detail page.
            setName(projectBox, project);
            setRate(projectBox, project);
            setDesc(projectBox, project);
            setProgress(projectBox, project);
            setAmount(projectBox, project);
            setTimeLimit(projectBox, project);
        } catch (XPatherException e) {
            e.printStackTrace();
        }
        return project;
    }

    /**
     * Joins the text of every matching item, each followed by one space: items 'A' and 'B' give 'A
     * B '. With no matches the description becomes an empty string.
     */
    private static void setDesc(TagNode projectBox, InvestProject project)
            throws XPatherException {
        Object[] descEles = projectBox
                .evaluateXPath("//div[@class='project-con-rt']/ul[@class='project-invest-intr2 clear']/li");
        if (descEles != null) {
            StringBuilder desc = new StringBuilder();
            for (int i = 0; i < descEles.length; i++) {
                String descItem = getNodeText(descEles, i);
                desc.append(descItem).append(" ");
            }
            project.setDesc(desc.toString());
        }
    }

    /**
     * The first matching span's text is parsed as a float; with no match the rate is left
     * unchanged.
     */
    private static void setRate(TagNode projectBox, InvestProject project) throws XPatherException {
        Object[] rateEles = projectBox
                .evaluateXPath("//div[@class='project-con-rt']/ul[@class='project-invest-intr1 clear']"
                        + "/li[@class='project-invest-intr1-li1']/strong/span");
        String rateText = getFirstNodeText(rateEles);
        if (rateText != null) {
            project.setYearRate(CommonUtils.parseFloat(rateText));
        }
    }

    private static void setTimeLimit(TagNode projectBox, InvestProject project)
            throws XPatherException {
        Object[] timeLimitEles = projectBox
                .evaluateXPath("//div[@class='project-con-rt']/ul[@class='project-invest-intr1 clear']"
                        + "/li[@class='project-invest-intr1-li2']/strong/span");
        if (timeLimitEles != null && timeLimitEles.length > 0) {
            project.setTimeLimit(getFirstNodeText(timeLimitEles));
        }
    }

    /**
     * The link's href is appended to ROOT, so '/project/123' yields ROOT + '/project/123'. That
     * URL also becomes the uid whose presence getSavedLicaifanProject checks. The name is set even
     * when no link matches, in which case it is null.
     */
    private static void setName(TagNode projectBox, InvestProject intrestProject)
            throws XPatherException {
        Object[] nameLinkEles = projectBox
                .evaluateXPath("//div[@class='project-tit']/div[@class='project-tit-lt']/h3/a");
        intrestProject.setName(getFirstNodeText(nameLinkEles));
        if (nameLinkEles != null && nameLinkEles.length > 0) {
            TagNode firstA = (TagNode) nameLinkEles[0];
            String href = firstA.getAttributeByName("href");
            String detailUrl = LicaifanApi.ROOT + href;
            intrestProject.setDetailUrl(detailUrl);
            intrestProject.setUid(detailUrl);
            setInvestPersonCount(intrestProject);
        }
    }

    /**
     * Reads the fourth list item (index 3) of the detail page's box; with fewer than four items or
     * a failed fetch, the count is left unset.
     */
    private static void setInvestPersonCount(InvestProject intrestProject) throws XPatherException {
        TagNode rootNode = getRootNode(intrestProject.getDetailUrl());
        if (rootNode != null) {
            Object[] eles = rootNode
                    .evaluateXPath("//div[@class='project_dis']/div[@class='pro_box']/ul[@class='pro_box_ul']/li");
            String personCount = getNodeText(eles, 3);
            if (personCount != null) {
                intrestProject.setInvestPersonCount(CommonUtils.parseInt(personCount));
            }
        }
    }

    private static void setAmount(TagNode projectBox, InvestProject project) throws XPatherException {
        Object[] amountEles = projectBox
                .evaluateXPath("//div[@class='project-con-rt']/ul[@class='project-invest-intr1 clear']"
                        + "/li[@class='project-invest-intr1-li3']/strong/span[@class='yellow']");

        String amountText = getFirstNodeText(amountEles);
        if (amountText != null) {
            project.setAmount(CommonUtils.parseFloat(amountText));
        }
    }

    /**
     * The status link is checked first: '投资满额' (fully invested) sets 100 and '即将上线' (coming soon)
     * sets 0, each returning before the percentage is read.
     */
    private static void setProgress(TagNode projectBox, InvestProject project)
            throws XPatherException {
        Object[] completedThroughEles = projectBox
                .evaluateXPath("//div[@class='project-con-rt']/ul"
                        + "[@class='project-invest-intr3 clear']/li[@class='state-box']/a");
        String completedThroughText = getFirstNodeText(completedThroughEles);
        if (completedThroughText != null) {
            if (completedThroughText.equals("投资满额")) {
                project.setProgress(100);
                return;
            } else if (completedThroughText.equals("即将上线")) {
                project.setProgress(0);
                return;
            }
        }

        Object[] progressEles = projectBox
                .evaluateXPath("//div[@class='project-con-rt']/ul"
                        + "[@class='project-invest-intr3 clear']/li[@class='invest-state']/div[@class='invest-progress-container']"
                        + "/span[@class='progress-bar-module']/span[@class='num']");

        // Strips '%' and parses an integer, so '45%' gives 45. Text such as '45.5%', or text with
        // spaces, throws NumberFormatException, which is logged, and progress is left unchanged.
        String progressText = getFirstNodeText(progressEles);
        if (progressText != null) {
            try {
                project.setProgress(Integer.valueOf(progressText.replaceAll("%", "")));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getFirstNodeText(Object[] objects) {
        return LicaifanParserUtils.getNodeText(objects, 0);
    }

    /**
     * Returns the text of the node at index, or null when the array is null or the index is past
     * its end.
     */
    public static String getNodeText(Object[] timeLimitEles, int index) {
        if (timeLimitEles != null && index < timeLimitEles.length) {
            return ((TagNode) timeLimitEles[index]).getText().toString();
        } else {
            return null;
        }
    }

}
