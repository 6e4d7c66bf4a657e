/*
 * Connects a UserProfileActivity to its inflated layout. bind looks up the avatar, gender and
 * nickname views by resource id and stores them in the activity's fields. It then gives the three
 * field rows debounced click listeners that call the activity's matching handlers. unbind clears
 * the three view fields and leaves the listeners in place.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;

import com.pelvavan.tools.welnelin.R;

public class UserProfileActivity$$ViewBinder<T extends UserProfileActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the id is not in the layout, and
    // castView casts the view to the field's declared type.
    target.mAvatarView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'"), R.id.avatar, "field 'mAvatarView'");
    target.mGenderView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.gender, "field 'mGenderView'"), R.id.gender, "field 'mGenderView'");
    target.mNicknameView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.nickname, "field 'mNicknameView'"), R.id.nickname, "field 'mNicknameView'");
    ((android.view.View) finder.findRequiredView(source, R.id.field_nickname, "method 'onClickNickname'"))
        .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
        // a double tap opens the next screen once.
        @Override
        public void doClick(android.view.View view) {
              target.onClickNickname();
        }
      });
    ((android.view.View) finder.findRequiredView(source, R.id.field_gender, "method 'onClickGender'"))
        .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
              target.onClickGender();
        }
      });
    ((android.view.View) finder.findRequiredView(source, R.id.field_avatar, "method 'onClickAvatar'"))
        .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
              target.onClickAvatar();
        }
      });
  }

  /**
   * Only the view fields are cleared here, so the activity holds no views after unbind.
   */
  public void unbind(T target) {
    target.mAvatarView = null;
    target.mGenderView = null;
    target.mNicknameView = null;
  }
}
