package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.MovieClassInfo;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Movies by genre, region, year and sort order. The listeners keep the choice in four ints:
 * sortMode is the sort mode (its index in the sort row), regionId the region's classId, yearId the
 * year's and genreId the genre's.
 */
public class SearchActivity extends Activity {
	Context mContext;
	List<PostContentInfo> posts = new ArrayList<PostContentInfo>();
	SearchResultAdapter resultAdapter;
	/** True while no search is on its way, so the end of the grid may ask for the next page. */
	boolean searchIdle = true;
	List<MovieClassInfo> areaList = new ArrayList<MovieClassInfo>();
	List<MovieClassInfo> yearList = new ArrayList<MovieClassInfo>();
	List<MovieClassInfo> typeList = new ArrayList<MovieClassInfo>();
	GenreAdapter typeAdapter;
	RegionAdapter areaAdapter;
	YearAdapter yearAdapter;
	SortAdapter sortAdapter;
	int sortMode;
	int regionId;
	int yearId;
	int genreId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mContext = this;
		setContentView(R.layout.activity_search);
		findViewById(R.id.search_back).setOnClickListener(new FinishSearchClickListener(this));
		findViewById(R.id.search_box).setOnClickListener(new OpenNameSearchClickListener(this));

		// The sort row is local: entry i asks the server for sortMode i.
		List<MovieClassInfo> sortList = new ArrayList<MovieClassInfo>();
		for (String name : getResources().getStringArray(R.array.search_sort_modes)) {
			MovieClassInfo sort = new MovieClassInfo();
			sort.setClassId(sortList.size());
			sort.setClassName(name);
			sortList.add(sort);
		}
		typeAdapter = new GenreAdapter(this, typeList);
		areaAdapter = new RegionAdapter(this, areaList);
		yearAdapter = new YearAdapter(this, yearList);
		sortAdapter = new SortAdapter(this, sortList);
		setRow(R.id.search_genre_row, typeAdapter);
		setRow(R.id.search_region_row, areaAdapter);
		setRow(R.id.search_year_row, yearAdapter);
		setRow(R.id.search_sort_row, sortAdapter);

		GridView grid = (GridView) findViewById(R.id.search_result_grid);
		resultAdapter = new SearchResultAdapter(this);
		grid.setAdapter(resultAdapter);
		grid.setOnScrollListener(new SearchScrollListener(this));

		QCMovieProxy.GetClasses(mContext, 0, new SearchFilterCallback(this));
		searchPosts(0, null, sortMode, regionId, yearId, genreId);
	}

	private void setRow(int id, RecyclerView.Adapter adapter) {
		RecyclerView row = (RecyclerView) findViewById(id);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		row.setLayoutManager(manager);
		row.setAdapter(adapter);
	}

	/** Searches from startIndex; the class ids of 0 (nothing chosen yet) are left out. */
	void searchPosts(int startIndex, String keyword, int sortMode, int regionId, int yearId, int genreId) {
		searchIdle = false;
		List<Integer> classIds = new ArrayList<Integer>();
		for (int id : new int[] { regionId, yearId, genreId }) {
			if (id > 0)
				classIds.add(id);
		}
		QCMovieProxy.SearchPosts(mContext, keyword, sortMode, startIndex, classIds,
				new SearchResultCallback(this, startIndex));
	}
}
