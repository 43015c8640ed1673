/*
 * Models a paged list of entries read from a JSON response, each of which can say whether it has
 * been read. `Dynamic` holds the page count, the total and the entries. Each `Data` entry works
 * out its read state lazily. It checks a flag kept in `GlobalPreferences` under "dynamic_" plus
 * its `Id`, and if that flag is false it falls back to rules based on `Type`, `Add_Time` and
 * `IsRead`. Marking an entry read caches the result in the object, notifies data-binding observers
 * and stores the flag so later sessions see it.
 */
package com.bririvan.pcddd.bean.dynamic;

import android.databinding.BaseObservable;

import com.bririvan.pcddd.bean.base.BaseJson;
import com.bririvan.pcddd.storage.GlobalPreferences;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Paging wrapper: `pages` and `total` are copied from the response as given and are not checked
 * against the size of `result`.
 */
public class Dynamic extends BaseJson {

    private int pages;
    private int total;
    private List<Data> result;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Data> getResult() {
        return result;
    }

    public void setResult(List<Data> result) {
        this.result = result;
    }

    /**
     * `Data` extends `BaseObservable` so bound views can react to `setHasRead`. It is
     * `Serializable` so whole entries can be passed around as extras.
     */
    public static class Data extends BaseObservable implements Serializable {
        private String row_number;
        private String Id;
        private String Title;
        private String ClassId;
        private String Add_Time;
        private String Message;
        private String Type;
        private String MemberId;
        private String Push_Type;
        private String IsRead;
        /**
         * Cached read state. Once it becomes true, `isHasRead` stops consulting preferences and
         * the date or flag rules, so it stays true for the life of this object.
         */
        private boolean hasRead;

        public String getRow_number() {
            return row_number;
        }

        public void setRow_number(String row_number) {
            this.row_number = row_number;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getClassId() {
            return ClassId;
        }

        public void setClassId(String classId) {
            ClassId = classId;
        }

        public String getAdd_Time() {
            return Add_Time;
        }

        /**
         * Returns the first ten characters of `Add_Time`, such as the date part of a "yyyy-MM-dd
         * HH:mm:ss" value. A null value, or one of ten characters or fewer, yields "".
         */
        public String getAddTime() {
            if (Add_Time != null && Add_Time.length() > 10) {
                return Add_Time.substring(0, 10);
            }
            return "";
        }

        public void setAdd_Time(String add_Time) {
            Add_Time = add_Time;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }

        public String getPush_Type() {
            return Push_Type;
        }

        public void setPush_Type(String push_Type) {
            Push_Type = push_Type;
        }

        public String getIsRead() {
            return IsRead;
        }

        public void setIsRead(String isRead) {
            IsRead = isRead;
        }

        //先查本地记录，未读时再按类型判断：Type 为 1 时发布超过五天视为已读，否则通过IsRead判断
        public boolean isHasRead() {
            // The lookups run only while the cached value is false, so each call on an unread
            // entry repeats the preference read and the rule check.
            if (!hasRead) {
                // The stored key joins "dynamic_" with the raw `Id` string, so entries with the
                // same `Id` share one read flag.
                hasRead = GlobalPreferences.getInstance().getBoolean("dynamic_" + Id, false);
                if (!hasRead) {
                    hasRead = checkReadState();
                }
            }
            return hasRead;
        }

        public void setHasRead(boolean hasRead) {
            // Guard so that setting the same value again neither fires a binding notification nor
            // writes preferences.
            if (this.hasRead != hasRead) {
                this.hasRead = hasRead;
                // Raises a property-change event with this binding id so observing views re-read
                // the read state.
                notifyPropertyChanged(102);
                // Only true is persisted. Setting false clears the in-memory value but leaves any
                // stored flag, so the next `isHasRead` call can report true again from
                // preferences.
                if (hasRead) {
                    GlobalPreferences.getInstance().putBoolean("dynamic_" + Id, hasRead);
                }
            }
        }

        /**
         * Rule-based read state used when no local flag is set. It applies the five-day age rule
         * to entries whose `Type` is "1" and uses `IsRead` for every other type.
         */
        public boolean checkReadState() {
            boolean hasRead = false;
            if ("1".equals(Type)) {
                // Cutoff is now minus 1000*60*60*24*5 = 432,000,000 ms, which fits in an int
                // before it is widened to long. Any entry added at or before that moment counts as
                // read.
                long currentTime = System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 5;
                // `Add_Time` must match "yyyy-MM-dd HH:mm:ss". A parse failure is only logged and
                // leaves the result false, so such entries stay unread.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    if (Add_Time != null) {
                        Date date = format.parse(Add_Time);
                        hasRead = date.getTime() <= currentTime;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Any `IsRead` value other than "0", including null, is treated as read.
                hasRead = !"0".equals(IsRead);
            }

            return hasRead;
        }


        /**
         * This overloads rather than overrides `Object.equals`, so collection methods such as
         * `contains` and `indexOf` do not call it. It matches entries by `Title`, `Add_Time` and
         * `Message`, and returns false whenever any of these is null on this side.
         */
        public boolean equals(Data data) {
            return data != null && Title != null && Add_Time != null && Message != null &&
                    Title.equals(data.Title) && Add_Time.equals(data.Add_Time) &&
                    Message.equals(data.Message);
        }
    }

}
