package app.ui.callback;

import com.zalvodex.acuraapisdk.entity.RelationMember;

import java.util.List;

/**
 * Callback for relation editing: name, saved address parts, members and save.
 */
public interface RelationListener {
    void onNameChanged(String name);
    void onAddressSaved(String regionString,String province,String city,String region);
    void onMembersLoaded(List<RelationMember> members);
    void onSaveClicked();
}
