// Stands in for the WeChat SDK's WXAppExtendObject (cn.sharesdk, not served): app-defined extra
// information carried by a message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
