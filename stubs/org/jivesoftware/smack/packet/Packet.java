// Stands in for Smack's org.jivesoftware.smack.packet.Packet (the app's Smack fork is not served). The wire format
// of this replacement: each packet is one line of XML, <element name="value" ...> with an optional <body>, all
// values escaped so that no line break or markup character appears inside them; toXML() is that line.
package org.jivesoftware.smack.packet;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike Smack's abstract Packet, this one is concrete and has no packet ID or extensions. It is
 * read back from its own one-line form, not parsed from an XML stream.
 */
public class Packet {
    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    private final String element;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private String text;

    public Packet(String element) {
        this.element = element;
    }

    public String getElement() {
        return element;
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }

    public Packet setAttribute(String name, String value) {
        attributes.put(name, value);
        return this;
    }

    protected String getText() {
        return text;
    }

    protected void setText(String text) {
        this.text = text;
    }

    public String getTo() {
        return getAttribute("to");
    }

    public void setTo(String to) {
        setAttribute("to", to);
    }

    public String getFrom() {
        return getAttribute("from");
    }

    public void setFrom(String from) {
        setAttribute("from", from);
    }

    public String toXML() {
        StringBuilder xml = new StringBuilder("<").append(element);
        for (Map.Entry<String, String> a : attributes.entrySet()) {
            if (a.getValue() != null) {
                xml.append(' ').append(a.getKey()).append("=\"").append(escape(a.getValue())).append('"');
            }
        }
        if (text == null) {
            return xml.append("/>").toString();
        }
        return xml.append("><body>").append(escape(text)).append("</body></").append(element).append('>').toString();
    }

    /** Reads back one line written by toXML(): a Message for the element "message", a plain Packet otherwise. */
    public static Packet fromXML(String xml) {
        int end = xml.indexOf('>');
        String start = xml.substring(1, end);
        String element = start.split("[ /]", 2)[0];
        Packet packet = "message".equals(element) ? new Message() : new Packet(element);
        Matcher m = ATTRIBUTE.matcher(start);
        while (m.find()) {
            packet.setAttribute(m.group(1), unescape(m.group(2)));
        }
        int body = xml.indexOf("<body>");
        if (body >= 0) {
            packet.text = unescape(xml.substring(body + 6, xml.lastIndexOf("</body>")));
        }
        return packet;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("\n", "&#10;").replace("\r", "&#13;");
    }

    private static String unescape(String s) {
        return s.replace("&#13;", "\r").replace("&#10;", "\n").replace("&quot;", "\"").replace("&gt;", ">")
                .replace("&lt;", "<").replace("&amp;", "&");
    }
}
