/*
 * Binds the header of a MyselfFragment page: a rounded avatar, the current user's nickname and
 * signature, and click handlers on the info row and arrow that call the fragment's
 * onUserInfoClick. Three objects are observed: the User.Data as local field 0, the UserApi
 * singleton as field 1 and the fragment as field 2. Their change callbacks set bits in
 * mDirtyFlags. On each pass that touches user bits, executeBindings itself reads
 * UserApi.getInstance(), re-registers both user objects and uses bit masks to refresh only the
 * avatar, nickname or signature whose inputs changed. A missing nickname or signature falls back
 * to string resources.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.config.bindingadapters.ImageLoader;
import com.bririvan.pcddd.ui.activity.main.MyselfFragment;

public class SelfTopBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private MyselfFragment item;
    private SelfTopBinding.SelfTopClickListener clickListener;
    /**
     * Bits: 0x1 user data as a whole, also raised by UserApi field 255. 0x2 UserApi as a whole.
     * 0x4 item. 0x8, 0x10 and 0x20 are User.Data fields 257, 154 and 228. 0x40 is all, set only by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final android.widget.ImageView avatarView;
    private final LinearLayout infoRow;
    private final TextView nicknameView;
    private final TextView signatureView;
    private final android.widget.ImageView arrowView;

    public SelfTopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares three observed local fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3);
        // The six views are taken in layout order: root, avatar, info row, nickname, signature,
        // arrow. The casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.infoRow = (LinearLayout) bindings[2];
        this.infoRow.setTag(null);
        this.nicknameView = (TextView) bindings[3];
        this.nicknameView.setTag(null);
        this.signatureView = (TextView) bindings[4];
        this.signatureView.setTag(null);
        this.arrowView = (android.widget.ImageView) bindings[5];
        this.arrowView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // sets a layout variable by its binding id
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (149 == variableId) {
            setItem((MyselfFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(MyselfFragment item) {
        // The fragment uses local field 2; fields 0 and 1 are left for the user objects that
        // executeBindings registers.
        updateRegistration(2, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id identifies which registered object changed, so each case casts to the
        // type registered under that id.
        switch (localFieldId) {
            case 0:
                return onUserDataChanged((User.Data) object, fieldId);
            case 1:
                return onCurrentUserChanged((UserApi) object, fieldId);
            case 2:
                return onItemChanged((MyselfFragment) object, fieldId);
        }
        return false;
    }

    private boolean onUserDataChanged(User.Data userData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 257) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 154) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 228) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onCurrentUserChanged(UserApi currentUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 255) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemChanged(MyselfFragment item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so a notification arriving
            // mid-pass sets bits for another pass.
            mDirtyFlags = 0;
        }
        int nickNameIsNull = 0;
        java.lang.String signature = null;
        java.lang.String userLogo = null;
        User.Data userData = null;
        int signatureIsNull = 0;
        java.lang.String nickName = null;
        MyselfFragment item = this.item;

        // 0x7b is every bit except the item bit 0x4. If only the item changed, the user singleton
        // is not read at all.
        if ((dirtyFlags & 0x7bL) != 0) {
            UserApi currentUser = UserApi.getInstance();
            // Registering again on each pass keeps the current singleton and whatever User.Data
            // getUser now returns under observation, so a replaced User.Data object is the one
            // watched from then on.
            updateRegistration(1, currentUser);
            if (currentUser != null) {
                userData = currentUser.getUser();
            }
            updateRegistration(0, userData);
            // 0x63 is all, field 228, UserApi or user data. Example: field 228 alone gives 0x20.
            // Both 0x20 & 0x7b and 0x20 & 0x63 are nonzero, so the signature is re-read. Both 0x20
            // & 0x4b and 0x20 & 0x53 are 0, so the avatar and nickname are left alone.
            if ((dirtyFlags & 0x63L) != 0) {
                if (userData != null) {
                    signature = userData.getSignature();
                }
                // A null userData also leaves signature null, so an absent user shows the
                // placeholder text.
                if (signature == null) {
                    signatureIsNull = 1;
                } else {
                    signatureIsNull = 0;
                }
                if ((dirtyFlags & 0x63L) != 0) {
                    if (signatureIsNull != 0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x4b is all, field 257, UserApi or user data. userLogo stays null when there is no
            // user data.
            if ((dirtyFlags & 0x4bL) != 0 && userData != null) {
                userLogo = userData.getUser_logo();
            }
            // 0x53 is all, field 154, UserApi or user data. As with the signature, a null userData
            // yields the placeholder.
            if ((dirtyFlags & 0x53L) != 0) {
                if (userData != null) {
                    nickName = userData.getNick_name();
                }
                if (nickName == null) {
                    nickNameIsNull = 1;
                } else {
                    nickNameIsNull = 0;
                }
                if ((dirtyFlags & 0x53L) != 0) {
                    if (nickNameIsNull != 0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
        } else {
            // With no user bit set, every user mask below is also zero, so these nulls never reach
            // a view.
            signature = null;
            signatureIsNull = 0;
            userLogo = null;
        }

        android.view.View.OnClickListener itemOnClickAndroidViewViewOnClickListener;
        // 0x44 is the item bit or the all bit. A null item, or a pass without those bits, leaves
        // the listener null.
        if ((dirtyFlags & 0x44L) != 0 && item != null) {
            if (this.clickListener == null) {
                this.clickListener = new SelfTopBinding.SelfTopClickListener();
            }
            itemOnClickAndroidViewViewOnClickListener = (this.clickListener).setItem(item);
        } else {
            itemOnClickAndroidViewViewOnClickListener = null;
        }

        // placeholder texts when the user has no signature or nickname
        java.lang.String signatureText = (dirtyFlags & 0x63L) != 0 ? signatureIsNull != 0 ? this.signatureView.getResources().getString(R.string.none_signature) : signature : null;
        java.lang.String nickNameText = (dirtyFlags & 0x53L) != 0 ? nickNameIsNull != 0 ? this.nicknameView.getResources().getString(R.string.none_nickname) : nickName : null;

        if ((dirtyFlags & 0x4bL) != 0) {
            // Both drawable arguments are the default_head resource and all four dimension
            // arguments are R.dimen.zero. userLogo may be null here.
            ImageLoader.loadRoundedImage(avatarView, userLogo, getDrawableFromResource(avatarView, R.drawable.default_head), getDrawableFromResource(avatarView, R.drawable.default_head),
                    avatarView.getResources().getDimension(R.dimen.zero), avatarView.getResources().getDimension(R.dimen.zero),
                    avatarView.getResources().getDimension(R.dimen.zero), avatarView.getResources().getDimension(R.dimen.zero));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The same listener goes on both the info row and the arrow, so a tap on either calls
            // onUserInfoClick. A null listener clears both.
            infoRow.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
            arrowView.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            EmojiTextHelper.setEmojiText(this.nicknameView, nickNameText);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            EmojiTextHelper.setEmojiText(this.signatureView, signatureText);
        }
    }

    public static SelfTopBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's tag, which guards the six
        // casts in the constructor.
        if (!"layout/include_self_top_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SelfTopBinding(bindingComponent, root);
    }

    public static class SelfTopClickListener implements android.view.View.OnClickListener {
        private MyselfFragment item;

        public SelfTopBinding.SelfTopClickListener setItem(MyselfFragment value) {
            this.item = value;
            // A null fragment yields no listener rather than one that would dereference null in
            // onClick.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.item.onUserInfoClick(arg0);
        }
    }
}
