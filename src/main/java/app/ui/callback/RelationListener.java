package app.ui.callback;

import com.zalvodex.acuraapisdk.entity.RelationMember;

import java.util.List;

/**
 * Callback for family sharing: introduction, share link, members and a removed member.
 */
public interface RelationListener {
    void onIntroduceLoaded(String introduce);
    void onShareUrlLoaded(String url,String title,String desc,String thumbnailUrl);
    void onMembersLoaded(List<RelationMember> members);
    void onMemberRemoved();
}
