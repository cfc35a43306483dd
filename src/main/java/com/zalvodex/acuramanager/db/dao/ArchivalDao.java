/*
 * Reads and writes archived-file records (ArchivalInfo) through the shared LiteManager ORM
 * singleton: lookup by id, a filtered list query, batch delete and single insert. Each method goes
 * straight to LiteManager, so the class keeps no state of its own.
 */
package com.zalvodex.acuramanager.db.dao;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.zalvodex.acuraapisdk.entity.ArchivalInfo;
import com.zalvodex.acuramanager.db.LiteManager;

import java.util.List;

/**
 * 说明：文件归档详情
 */
public class ArchivalDao {
    public ArchivalInfo getArchivalInfo(String archiveInfoId) {
        return LiteManager.getInstance().getLiteOrm().queryById(archiveInfoId, ArchivalInfo.class);
    }

    public List<ArchivalInfo> getArchivalList(String mirrorid, String filetype, String[] category) {
        // filetype and mirrorid are bound as LIKE patterns, so any % or _ they contain acts as a
        // wildcard. The category IN clause is added only for a non-empty array, so a null or empty
        // category means no category filter at all.
        QueryBuilder<ArchivalInfo> qb = new QueryBuilder<>(ArchivalInfo.class).where("filetype LIKE ?", new String[]{filetype});
        qb.whereAppendAnd().whereAppend("mirrorid LIKE ?", new String[]{mirrorid});
        if (category != null && category.length > 0) {
            qb.whereAppendAnd().whereIn("category", category);
        }
        return LiteManager.getInstance().getLiteOrm().query(qb);
    }

    public void removeArchivalList(List<ArchivalInfo> list) {
        LiteManager.getInstance().deleteList(list);
    }

    public void saveArchivalInfo(ArchivalInfo info) {
        LiteManager.getInstance().insert(info);
    }
}
