// Stands in for the WeChat SDK's WXMediaMessage (cn.sharesdk, not served): a message and its
// media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
