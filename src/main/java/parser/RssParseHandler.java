package parser;

import java.util.ArrayList;
import java.util.List;

import model.RssArgomenti;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds one RssArgomenti per item element, from its title, link, description,
 * pubDate, category and the url attribute of its enclosure.
 */
public class RssParseHandler extends DefaultHandler {

	private List<RssArgomenti> rssItems;
	private RssArgomenti currentItem;
	/** text of the element being read inside an item; null outside one */
	private StringBuilder text;

	public RssParseHandler() {
		rssItems = new ArrayList<RssArgomenti>();
	}

	public List<RssArgomenti> getItems() {
		return rssItems;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if ("item".equals(qName)) {
			currentItem = new RssArgomenti();
		} else if (currentItem != null) {
			if ("enclosure".equals(qName)) {
				currentItem.setEnclosure(attributes.getValue("url"));
			}
			text = new StringBuilder();
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if ("item".equals(qName)) {
			rssItems.add(currentItem);
			currentItem = null;
		} else if (currentItem != null && text != null) {
			// Text can arrive in several chunks, so it is set only when the element closes.
			String value = text.toString().trim();
			if ("title".equals(qName)) {
				currentItem.setTitle(value);
			} else if ("link".equals(qName)) {
				currentItem.setLink(value);
			} else if ("description".equals(qName)) {
				currentItem.setDescription(value);
			} else if ("pubDate".equals(qName)) {
				currentItem.setDate(value);
			} else if ("category".equals(qName)) {
				currentItem.setCategory(value);
			}
			text = null;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (text != null) {
			text.append(ch, start, length);
		}
	}
}
