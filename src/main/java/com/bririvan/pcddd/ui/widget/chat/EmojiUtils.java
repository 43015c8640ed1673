/*
 * Keeps the fixed emoji table and turns message text into spannable text in which each known
 * bracketed token is drawn as a bitmap. buildEmojiText finds candidate tokens with a regex and
 * looks each one up in the table by exact text. For a match it decodes the drawable at about 1.2
 * times the text size through decodeEmojiBitmap and calculateSampleSize, then covers the token
 * with a CenteredImageSpan. The static initializer fills the table once, and getEmojiList hands
 * out that same list, which FaceBoardView uses to fill its grid. Text with no known token comes
 * back unchanged as a SpannableStringBuilder.
 */
package com.bririvan.pcddd.ui.widget.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spanned;
import android.text.SpannableStringBuilder;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: 表情处理
 */

public class EmojiUtils {

    /**
     * Shared static list. getEmojiList returns this instance, so any change a caller makes is seen
     * by buildEmojiText and by every board.
     */
    private static List<Emoji> emojiList = new ArrayList<>();

    static {
        // Order here is the order FaceBoardView passes to its adapter. Each text must be a
        // bracketed run without whitespace for the regex in buildEmojiText to find it, and lookup
        // takes the first entry with equal text.
        emojiList.add(new Emoji(R.drawable.emoji001, "[微笑]"));
        emojiList.add(new Emoji(R.drawable.emoji002, "[撇嘴]"));
        emojiList.add(new Emoji(R.drawable.emoji003, "[色]"));
        emojiList.add(new Emoji(R.drawable.emoji004, "[发呆]"));
        emojiList.add(new Emoji(R.drawable.emoji005, "[得意]"));
        emojiList.add(new Emoji(R.drawable.emoji006, "[流泪]"));
        emojiList.add(new Emoji(R.drawable.emoji007, "[害羞]"));
        emojiList.add(new Emoji(R.drawable.emoji008, "[闭嘴]"));
        emojiList.add(new Emoji(R.drawable.emoji009, "[睡]"));
        emojiList.add(new Emoji(R.drawable.emoji010, "[大哭]"));
        emojiList.add(new Emoji(R.drawable.emoji011, "[尴尬]"));
        emojiList.add(new Emoji(R.drawable.emoji012, "[发怒]"));
        emojiList.add(new Emoji(R.drawable.emoji013, "[调皮]"));
        emojiList.add(new Emoji(R.drawable.emoji014, "[龇牙]"));
        emojiList.add(new Emoji(R.drawable.emoji015, "[惊讶]"));
        emojiList.add(new Emoji(R.drawable.emoji016, "[难过]"));
        emojiList.add(new Emoji(R.drawable.emoji017, "[酷]"));
        emojiList.add(new Emoji(R.drawable.emoji018, "[冷汗]"));
        emojiList.add(new Emoji(R.drawable.emoji019, "[发狂]"));
        emojiList.add(new Emoji(R.drawable.emoji020, "[吐]"));
        emojiList.add(new Emoji(R.drawable.emoji021, "[偷笑]"));
        emojiList.add(new Emoji(R.drawable.emoji022, "[愉快]"));
        emojiList.add(new Emoji(R.drawable.emoji023, "[白眼]"));
        emojiList.add(new Emoji(R.drawable.emoji024, "[傲慢]"));
        emojiList.add(new Emoji(R.drawable.emoji025, "[饥饿]"));
        emojiList.add(new Emoji(R.drawable.emoji026, "[困]"));
        emojiList.add(new Emoji(R.drawable.emoji027, "[惊恐]"));
        emojiList.add(new Emoji(R.drawable.emoji028, "[流汗]"));
        emojiList.add(new Emoji(R.drawable.emoji029, "[憨笑]"));
        emojiList.add(new Emoji(R.drawable.emoji030, "[悠闲]"));
        emojiList.add(new Emoji(R.drawable.emoji031, "[奋斗]"));
        emojiList.add(new Emoji(R.drawable.emoji032, "[咒骂]"));
        emojiList.add(new Emoji(R.drawable.emoji033, "[疑问]"));
        emojiList.add(new Emoji(R.drawable.emoji034, "[嘘]"));
        emojiList.add(new Emoji(R.drawable.emoji035, "[晕]"));
        emojiList.add(new Emoji(R.drawable.emoji036, "[疯了]"));
        emojiList.add(new Emoji(R.drawable.emoji037, "[衰]"));
        emojiList.add(new Emoji(R.drawable.emoji038, "[骷髅]"));
        emojiList.add(new Emoji(R.drawable.emoji039, "[敲打]"));
        emojiList.add(new Emoji(R.drawable.emoji040, "[再见]"));
        emojiList.add(new Emoji(R.drawable.emoji041, "[擦汗]"));
        emojiList.add(new Emoji(R.drawable.emoji042, "[抠鼻]"));
        emojiList.add(new Emoji(R.drawable.emoji043, "[鼓掌]"));
        emojiList.add(new Emoji(R.drawable.emoji044, "[糗大了]"));
        emojiList.add(new Emoji(R.drawable.emoji045, "[坏笑]"));
        emojiList.add(new Emoji(R.drawable.emoji046, "[左哼哼]"));
        emojiList.add(new Emoji(R.drawable.emoji047, "[右哼哼]"));
        emojiList.add(new Emoji(R.drawable.emoji048, "[哈欠]"));
        emojiList.add(new Emoji(R.drawable.emoji049, "[鄙视]"));
        emojiList.add(new Emoji(R.drawable.emoji050, "[委屈]"));
        emojiList.add(new Emoji(R.drawable.emoji051, "[快哭了]"));
        emojiList.add(new Emoji(R.drawable.emoji052, "[阴险]"));
        emojiList.add(new Emoji(R.drawable.emoji053, "[亲亲]"));
        emojiList.add(new Emoji(R.drawable.emoji054, "[吓]"));
        emojiList.add(new Emoji(R.drawable.emoji055, "[可怜]"));
        emojiList.add(new Emoji(R.drawable.emoji056, "[菜刀]"));
        emojiList.add(new Emoji(R.drawable.emoji057, "[西瓜]"));
        emojiList.add(new Emoji(R.drawable.emoji058, "[啤酒]"));
        emojiList.add(new Emoji(R.drawable.emoji059, "[篮球]"));
        emojiList.add(new Emoji(R.drawable.emoji060, "[乒乓]"));
        emojiList.add(new Emoji(R.drawable.emoji061, "[咖啡]"));
        emojiList.add(new Emoji(R.drawable.emoji062, "[饭]"));
        emojiList.add(new Emoji(R.drawable.emoji063, "[猪头]"));
        emojiList.add(new Emoji(R.drawable.emoji064, "[玫瑰]"));
        emojiList.add(new Emoji(R.drawable.emoji065, "[凋谢]"));
        emojiList.add(new Emoji(R.drawable.emoji066, "[嘴唇]"));
        emojiList.add(new Emoji(R.drawable.emoji067, "[爱心]"));
        emojiList.add(new Emoji(R.drawable.emoji068, "[心碎]"));
        emojiList.add(new Emoji(R.drawable.emoji069, "[蛋糕]"));
        emojiList.add(new Emoji(R.drawable.emoji070, "[闪电]"));
        emojiList.add(new Emoji(R.drawable.emoji071, "[炸弹]"));
        emojiList.add(new Emoji(R.drawable.emoji072, "[刀]"));
        emojiList.add(new Emoji(R.drawable.emoji073, "[足球]"));
        emojiList.add(new Emoji(R.drawable.emoji074, "[瓢虫]"));
        emojiList.add(new Emoji(R.drawable.emoji075, "[便便]"));
        emojiList.add(new Emoji(R.drawable.emoji076, "[月亮]"));
        emojiList.add(new Emoji(R.drawable.emoji077, "[太阳]"));
        emojiList.add(new Emoji(R.drawable.emoji078, "[礼物]"));
        emojiList.add(new Emoji(R.drawable.emoji079, "[拥抱]"));
        emojiList.add(new Emoji(R.drawable.emoji080, "[强]"));
        emojiList.add(new Emoji(R.drawable.emoji081, "[弱]"));
        emojiList.add(new Emoji(R.drawable.emoji082, "[握手]"));
        emojiList.add(new Emoji(R.drawable.emoji083, "[胜利]"));
        emojiList.add(new Emoji(R.drawable.emoji084, "[抱拳]"));
        emojiList.add(new Emoji(R.drawable.emoji085, "[勾引]"));
        emojiList.add(new Emoji(R.drawable.emoji086, "[拳头]"));
        emojiList.add(new Emoji(R.drawable.emoji087, "[差劲]"));
        emojiList.add(new Emoji(R.drawable.emoji088, "[爱你]"));
        // Matching is case-sensitive exact equality, so "[ok]" or "[No]" in a message stays plain
        // text.
        emojiList.add(new Emoji(R.drawable.emoji089, "[NO]"));
        emojiList.add(new Emoji(R.drawable.emoji090, "[OK]"));
        emojiList.add(new Emoji(R.drawable.emoji091, "[爱情]"));
        emojiList.add(new Emoji(R.drawable.emoji092, "[飞吻]"));
        emojiList.add(new Emoji(R.drawable.emoji093, "[跳跳]"));
        emojiList.add(new Emoji(R.drawable.emoji094, "[发抖]"));
        emojiList.add(new Emoji(R.drawable.emoji095, "[怄火]"));
        emojiList.add(new Emoji(R.drawable.emoji096, "[转圈]"));
        emojiList.add(new Emoji(R.drawable.emoji097, "[磕头]"));
        emojiList.add(new Emoji(R.drawable.emoji098, "[回头]"));
        emojiList.add(new Emoji(R.drawable.emoji099, "[跳绳]"));
        emojiList.add(new Emoji(R.drawable.emoji100, "[投降]"));
        emojiList.add(new Emoji(R.drawable.emoji101, "[笑脸]"));
        emojiList.add(new Emoji(R.drawable.emoji102, "[生病]"));
        emojiList.add(new Emoji(R.drawable.emoji103, "[哭笑]"));
        emojiList.add(new Emoji(R.drawable.emoji104, "[吐舌]"));
        emojiList.add(new Emoji(R.drawable.emoji105, "[晕菜]"));
        emojiList.add(new Emoji(R.drawable.emoji106, "[脸红红]"));
        emojiList.add(new Emoji(R.drawable.emoji107, "[呐喊]"));
        // There are 108 entries in all, numbered 001 to 108 by resource name.
        emojiList.add(new Emoji(R.drawable.emoji108, "[可失落]"));
    }

    public static List<Emoji> getEmojiList() {
        return emojiList;
    }


    // 计算inSampleSize用于压缩图片
    private static float calculateSampleSize(BitmapFactory.Options options,
                                            float reqWidth, float reqHeight) {

        // 源图片的宽度
        float width = options.outWidth;
        float height = options.outHeight;
        float inSampleSize = 1;

        // When the source fits within both target sides, the factor stays 1 and the image decodes
        // at full size.
        if ((height > reqHeight) || (width > reqWidth)) {

            // 计算出实际宽度和目标宽度的比率
            float widthRatio = width / reqWidth;
            float heightRatio = height / reqHeight;
            // Takes the smaller rounded ratio, so the side nearer its target decides. A 144x96
            // source with a 48x48 target gives round(2)=2 for height and round(3)=3 for width, so
            // 2 is used. A ratio under 0.5 rounds to 0, which the decoder treats like 1.
            inSampleSize = Math.round(heightRatio);
            float temp = Math.round(widthRatio);
            if (inSampleSize >= temp) {
                inSampleSize = temp;
            }
        }
        return inSampleSize;
    }


    // 根据计算的inSampleSize，得到压缩后图片
    public static Bitmap decodeEmojiBitmap(int resId, float desiredWidth,
                                         float desiredHeight) {

        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, allocating no pixels, and its return
        // value is ignored.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(PcddApplication.getInstance().getResources(), resId,
                options);
        // Math.round already made the factor whole, so the cast loses nothing. The decoder may
        // still round it down to a power of two.
        options.inSampleSize = (int) calculateSampleSize(options, desiredWidth, desiredHeight);
        options.inJustDecodeBounds = false;
        // The second pass decodes pixels with the same options, and returns null if the resource
        // cannot be decoded.
        bitmap = BitmapFactory.decodeResource(PcddApplication.getInstance().getResources(), resId,
                options);
        return bitmap;
    }

    /**
     * 构建表情字符串
     * @param content 输出内容
     * @return 包含表情的字符串
     */
    public static SpannableStringBuilder buildEmojiText(float textSize, CharSequence content) {
        // 1.2 matches the scale CenteredImageSpan applies to the paint when it centers the image,
        // so the bitmap size and the centering agree.
        float scaledTextSize = textSize * 1.2f;
        // 解析正则表达式提取的[],找到对应的表情，并转换成表情的图片
        SpannableStringBuilder spannableString = null;
        if (content == null) {
            // Null content yields an empty builder rather than null, so callers can insert the
            // result directly.
            spannableString = new SpannableStringBuilder("");
        } else {
            spannableString = new SpannableStringBuilder(content);
            // Matches '[' and then the shortest non-empty run of non-whitespace up to ']'. Because
            // '[' is non-whitespace too, "[[OK]" matches as one token, equals no entry and stays
            // text, and the matcher resumes after it.
            Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
            Matcher matcher = pattern.matcher(content);
            while (matcher.find()) {
                String mc = matcher.group();
                for (Emoji emoji : emojiList) {
                    if (mc.equals(emoji.getText())) {
                        // A fresh bitmap is decoded for every occurrence, so the same emoji twice
                        // in a message is decoded twice.
                        Bitmap smallBitmap = EmojiUtils.decodeEmojiBitmap(emoji.getResId(),
                                scaledTextSize, scaledTextSize);
                        // Match offsets from content line up with the builder because the builder
                        // starts as a copy of it. Exclusive-exclusive keeps text typed at either
                        // edge out of the image span.
                        spannableString.setSpan(new CenteredImageSpan(PcddApplication.getInstance(), smallBitmap), matcher.start(), matcher.end(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }
            }

        }
        return spannableString;
    }
}
