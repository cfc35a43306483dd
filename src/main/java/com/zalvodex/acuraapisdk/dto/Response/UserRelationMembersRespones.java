package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.RelationMember;

import java.util.List;

public class UserRelationMembersRespones extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RelationMember> familyList;

        public List<RelationMember> getFamilyList() {
            return familyList;
        }

        public void setFamilyList(List<RelationMember> familyList) {
            this.familyList = familyList;
        }
    }
}
