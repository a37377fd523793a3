/*
 * SAX handler that builds one RssSkyTools per "sottovoci" element and fills its image and link
 * URLs from the text of nested "immagine_url" and "link_url" elements. Two flags record which URL
 * element is open, and characters() writes to the current item only while one of them is set.
 */
package parser;

import java.util.ArrayList;
import java.util.List;

import model.RssSkyTools;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SkyToolsParseHandler extends DefaultHandler { 

	private List<RssSkyTools> rssSkyTools;
	private RssSkyTools currentItem;
	private boolean parsingImage;
	private boolean parsingLink;
	/** text of the URL element being read, which can arrive in several chunks */
	private StringBuilder text = new StringBuilder();

	public SkyToolsParseHandler() {
		rssSkyTools = new ArrayList<RssSkyTools>();
	}

	public List<RssSkyTools> getItems(){
		return rssSkyTools;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		// The buffer is cleared here, so it only ever holds text from the element opened last.
		text.setLength(0);
		if ("sottovoci".equals(qName)){
			currentItem = new RssSkyTools();
		} else if ("immagine_url".equals(qName)) {
			parsingImage = true;
		} else if ("link_url".equals(qName)){
			parsingLink = true;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {

		if ("sottovoci".equals(qName)){
			// The finished item is added even if no URL element was seen, and the missing URL is
			// then left unset.
			rssSkyTools.add(currentItem);
			currentItem = null;
		} else if ("immagine_url".equals(qName)) {
			parsingImage = false;
		} else if ("link_url".equals(qName)){
			parsingLink = false;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (parsingImage) {
			if (currentItem != null)
				currentItem.setImmagine_url(text.append(ch, start, length).toString());
		}
		else if(parsingLink){
			if(currentItem != null)
				currentItem.setLink_url(text.append(ch, start, length).toString());
		}
	}
}
