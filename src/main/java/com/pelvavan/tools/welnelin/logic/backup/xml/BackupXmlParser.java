/*
 * Rebuilds backup entities from a SAX stream and hands each one to a ParseListener once it is
 * complete. startElement clears the text buffer, stores the element's attributes and, for a
 * section tag, creates the entity and raises its flag. characters collects text. endElement acts
 * only inside a section: it Base64-decodes text marked encoded="1", then sets account book fields
 * or passes tag and text to the open section's finish method, which reports the entity once
 * setPropertyFromXML returns true. All parse state lives in fields, so an instance serves one
 * document at a time.
 */
package com.pelvavan.tools.welnelin.logic.backup.xml;

import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Budget;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.model.SyncInfoEntity;
import com.pelvavan.tools.welnelin.model.WorkingFund;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BackupXmlParser extends DefaultHandler {

    /**
     * Receives each finished entity with the total from the Data element and a progress index; for
     * accounts, working funds and budgets the index is the current count, not a new one.
     */
    public interface ParseListener {
        void onEntityParsed(int total, int index, SyncInfoEntity entity);
    }

    /**
     * Attributes of open elements, keyed by joinNames of the element's names; endElement looks up
     * the encoded flag here because SAX passes no attributes to endElement.
     */
    private Map<String, Map<String, String>> attributeMap = new HashMap<String, Map<String, String>>();
    /**
     * Taken from the total attribute of the Data element; stays 0 if no Data element has started.
     */
    private int total = 0;
    /**
     * Text of the current element: cleared at each start tag and appended to by characters, which
     * SAX may call several times for one text node.
     */
    private StringBuffer textBuffer = new StringBuffer(0);

    /**
     * Section flags, raised in startElement and lowered by a finish method or a closing tag;
     * endElement ignores elements while all of them are false.
     */
    private boolean inAccountBook = false;
    private boolean inList = false;
    private boolean inCategory = false;
    private boolean inAccount = false;
    private boolean inRecurrent = false;
    private boolean inWorkingFund = false;
    private boolean inBudget = false;

    private AccountBook accountBook;
    private Category category;
    private Recurrent recurrent;
    private Account account;
    private WorkingFund workingFund;
    private AccountRecord accountRecord;
    private Budget budget;
    /**
     * Running progress index, advanced before reporting books, account records, categories and
     * recurrents.
     */
    private int syncCount;
    private ParseListener listener;

    public BackupXmlParser(ParseListener listener) {
        this.listener = listener;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        textBuffer.append(ch, start, length);

    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        if (inAccountBook || inCategory || inAccount
                || inRecurrent || inWorkingFund || inBudget) {

            // values written with encoded="1" are Base64 encoded
            String encoded = getStoredAttribute(uri, localName, qName,
                    BackupXmlTags.ENCODED);
            // Any other value, or no attribute, leaves the text as read.
            if (encoded != null && encoded.equals("1")) {
                String decoded = XmlUtils.decode(textBuffer.toString());
                textBuffer = new StringBuffer();
                textBuffer.append(decoded);
            }
            // Book-level tags are tested before the section dispatch, so a tag matching here is
            // consumed and never reaches a finish method; the first match wins.
            if (!inList && localName.equals(BackupXmlTags.NAME)) {
                accountBook.setName(textBuffer.toString());
            } else if (localName.equals(BackupXmlTags.ACCOUNT_BOOK_TYPE)) {
                // Integer.valueOf throws NumberFormatException on non-numeric text, and it
                // propagates out of the handler, unlike in the color branch below.
                accountBook.setType(Integer.valueOf(textBuffer.toString()));
            } else if (inAccountBook
                    && localName.equalsIgnoreCase(BackupXmlTags.ACCOUNT_BOOK_UUID)) {

                accountBook.setUid(textBuffer.toString());
            } else if (inAccountBook
                    && localName.equalsIgnoreCase(BackupXmlTags.RGB_COLOR)) {
                try {
                    int color = Integer.valueOf(textBuffer.toString())
                            .intValue();
                    accountBook.setRgbColor(color);
                } catch (NumberFormatException e) {
                    // an invalid color value is ignored
                }
            } else if (localName.equals(BackupXmlTags.ACCOUNT_BOOK)) {
                inAccountBook = false;
            } else if (inList) {
                handleListEnd(localName, textBuffer.toString());
            } else if (inCategory) {
                finishCategory(localName, textBuffer.toString());
            } else if (inAccount) {
                finishAccount(localName, textBuffer.toString());
            } else if (inRecurrent) {
                finishRecurrent(localName, textBuffer.toString());
            } else if (inWorkingFund) {
                finishWorkingFund(localName, textBuffer.toString());
            } else if (inBudget) {
                finishBudget(localName, textBuffer.toString());
            }
            // Drops this element's attributes once it closes; the key stays in the map with a null
            // value.
            clearAttributes(uri, localName, qName);
        }

    }

    /**
     * At the end of a List the book is reported only when no Accounts element has left a record
     * pending; otherwise the record is dropped so the next list starts with none.
     */
    private void handleListEnd(String localName, String value) {
        if (localName.equals(BackupXmlTags.LIST)) {
            if (accountRecord == null) {
                listener.onEntityParsed(total, ++syncCount, accountBook);
            } else {
                accountRecord = null;
            }
            inList = false;
            return;
        }

        // A true result from setPropertyFromXML ends the record, which is then given the book's id
        // and reported.
        if (accountRecord.setPropertyFromXML(localName, value)) {
            // While the book's id is still 0 the book is reported ahead of the record, and the
            // record then copies whatever id the book holds after that call.
            if (accountBook.getId() == 0) {
                listener.onEntityParsed(total, ++syncCount, accountBook);
            }
            accountRecord.setAccountBookId(accountBook.getId());
            if (listener != null) {
                listener.onEntityParsed(total, ++syncCount, accountRecord);
            }

        }
    }

    /**
     * Feeds each tag to the open account; when setPropertyFromXML returns true the account is
     * reported with syncCount unchanged and the section closes.
     */
    private void finishAccount(String localName, String value) {
        if (account.setPropertyFromXML(localName, value)) {
            if (listener != null) {
                listener.onEntityParsed(total, syncCount, account);
            }
            account = null;
            inAccount = false;
        }
    }

    private void finishWorkingFund(String localName, String value) {
        if (workingFund.setPropertyFromXML(localName, value)) {
            if (listener != null) {
                listener.onEntityParsed(total, syncCount, workingFund);
            }
            workingFund = null;
            inWorkingFund = false;
        }

    }

    private void finishBudget(String localName, String value) {
        if (budget.setPropertyFromXML(localName, value)) {
            if (listener != null) {
                listener.onEntityParsed(total, syncCount, budget);
            }
            budget = null;
            inBudget = false;
        }
    }

    /**
     * The category field is not nulled after reporting; the next Category start replaces it.
     */
    private void finishCategory(String localName, String value) {
        if (category.setPropertyFromXML(localName, value)) {
            listener.onEntityParsed(total, ++syncCount, category);
            inCategory = false;
        }

    }

    private void finishRecurrent(String localName, String value) {
        if (recurrent.setPropertyFromXML(localName, value)) {
            if (listener != null) {
                listener.onEntityParsed(total, ++syncCount, recurrent);
            }
            inRecurrent = false;
            recurrent = null;
        }

    }

    // key under which the attributes of an element are kept
    private String joinNames(String uri, String localName, String qName) {
        // Parts are joined without a separator: uri "", localName "Budget" and qName "Budget" give
        // the key "BudgetBudget"; null parts are skipped.
        StringBuilder sb = new StringBuilder();
        if (uri != null) {
            sb.append(uri);
        }
        if (localName != null) {
            sb.append(localName);
        }
        if (qName != null) {
            sb.append(qName);
        }
        return sb.toString();
    }

    private String getStoredAttribute(String uri, String localName,
            String qName, String attributeName) {
        String key = joinNames(uri, localName, qName);
        Map<String, String> attributes = attributeMap.get(key);
        if (attributes != null) {
            return attributes.get(attributeName);
        }
        return null;
    }

    private void storeAttributes(String uri, String localName, String qName,
            Attributes attributes) {
        if (attributes != null) {
            String key = joinNames(uri, localName, qName);
            int length = attributes.getLength();
            Map<String, String> map = new HashMap<String, String>();
            for (int i = 0; i < length; i++) {
                String attributeName = attributes.getLocalName(i);
                String attributeValue = attributes.getValue(i);
                map.put(attributeName, attributeValue);
            }
            attributeMap.put(key, map);
        }
    }

    private void clearAttributes(String uri, String localName, String qName) {
        String key = joinNames(uri, localName, qName);
        attributeMap.put(key, null);
    }

    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
        textBuffer.setLength(0);
        storeAttributes(uri, localName, qName, attributes);
        if (localName.equals(BackupXmlTags.DATA)) {
            // Integer.valueOf throws NumberFormatException when the attribute is absent or
            // non-numeric.
            total = Integer.valueOf(attributes.getValue(BackupXmlTags.TOTAL));

        } else if (localName.equals(BackupXmlTags.ACCOUNT_BOOK)) {
            accountBook = new AccountBook();
            inAccountBook = true;
        } else if (localName.equals(BackupXmlTags.LIST)) {
            inList = true;
        } else if (localName.equals(BackupXmlTags.ACCOUNTS)) {
            // A record starts with an empty Account attached before any of its tags arrive.
            accountRecord = new AccountRecord();
            accountRecord.setAccount(new Account());
        } else if (localName.equals(BackupXmlTags.CATEGORY)) {
            inCategory = true;
            category = new Category();
        } else if (localName.equals(BackupXmlTags.PARENT_ID_LIST)) {
            // Needs a Category opened earlier, since the list is set on the current category
            // field.
            category.setParentUidList(new ArrayList<String>());
        } else if (localName.equals(BackupXmlTags.ACCOUNT)) {
            inAccount = true;
            account = new Account();
        } else if (localName.equals(BackupXmlTags.INDE)) {
            recurrent = new Recurrent();
            inRecurrent = true;
        } else if (localName.equals(BackupXmlTags.WORKING_FUND)) {
            inWorkingFund = true;
            workingFund = new WorkingFund();
        } else if (localName.equals(BackupXmlTags.TOTAL_BUDGET)) {
            inBudget = true;
            budget = new Budget();
        }
    }
}
