package com.zalvodex.acuraapisdk.dto.request;

public class GetDriveRankDTO {
    private int rank_type;

    public GetDriveRankDTO(int rank_type) {
        this.rank_type = rank_type;
    }

    public int getRank_type() {
        return rank_type;
    }

    public void setRank_type(int rank_type) {
        this.rank_type = rank_type;
    }
}
