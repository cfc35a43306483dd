/*
 * Packs a TourBaseInfo, a list of TourInfos and a tag string into one request object; all three
 * arrive through the constructor.
 */
package com.zalvodex.acuraapisdk.dto.request;

import com.zalvodex.acuraapisdk.entity.TourBaseInfo;
import com.zalvodex.acuraapisdk.entity.TourInfos;

import java.util.List;

public class TourAddDTO {

	private TourBaseInfo tourbaseinfo;
	/**
	 * The list reference is kept as passed, so the caller and this object share one list, and an
	 * element added through either shows in both.
	 */
	private List<TourInfos> tourinfolist;
	/**
	 * A single string, separate from the per-item entries in tourinfolist.
	 */
	private String tourinfotag;

	public TourAddDTO(TourBaseInfo tourbaseinfo, List<TourInfos> tourinfolist, String tourinfotag){

        this.tourbaseinfo = tourbaseinfo;
        this.tourinfolist = tourinfolist;
        this.tourinfotag = tourinfotag;

    }

	public TourBaseInfo getTourbaseinfo() {
		return tourbaseinfo;
	}

	public List<TourInfos> getTourinfolist() {
		return tourinfolist;
	}

	public String getTourinfotag() {
		return tourinfotag;
	}

	public void setTourbaseinfo(TourBaseInfo tourbaseinfo) {
		this.tourbaseinfo = tourbaseinfo;
	}

	public void setTourinfolist(List<TourInfos> tourinfolist) {
		this.tourinfolist = tourinfolist;
	}

	public void setTourinfotag(String tourinfotag) {
		this.tourinfotag = tourinfotag;
	}

}
