/*
 * Response listing relation members: getData() yields a DataBean whose familyList holds
 * RelationMember entries and is null until filled.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.RelationMember;

import java.util.List;

public class UserRelationMembersRespones extends RequestDTO<UserRelationMembersRespones.DataBean> {
    public static class DataBean {
        private List<RelationMember> familyList;

        public List<RelationMember> getFamilyList() {
            return familyList;
        }
    }
}
