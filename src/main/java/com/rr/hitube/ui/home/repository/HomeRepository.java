/*
 * Keeps a continuation string, an itct string, two SortViewModel lists and an int position in
 * memory, and lets them travel in a Parcel. Callers typed as HomeRepositoryService can reach only
 * the recommends list, the position and the two string setters. The sort list and the two string
 * getters exist only on this class. writeToParcel and the Parcel constructor share one fixed field
 * order.
 */
package com.rr.hitube.ui.home.repository;

import android.os.Parcel;
import android.os.Parcelable;

import com.rr.biz.common.ui.repository.MemoryRepository;
import com.rr.hitube.model.SortViewModel;
import com.rr.hitube.ui.home.repository.service.HomeRepositoryService;

import java.util.List;

public class HomeRepository extends MemoryRepository implements Parcelable, HomeRepositoryService {

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an empty array of
     * the requested size.
     */
    public static final Creator<HomeRepository> CREATOR = new Creator<HomeRepository>() {
        @Override
        public HomeRepository createFromParcel(Parcel in) {
            return new HomeRepository(in);
        }

        @Override
        public HomeRepository[] newArray(int size) {
            return new HomeRepository[size];
        }
    };
    private String continuation;
    private String itct;
    private List<SortViewModel> recommends;
    private List<SortViewModel> sortViewModels;
    private int specialListPos;

    public HomeRepository() {
    }

    /**
     * Must read exactly in the order writeToParcel writes: continuation, itct, recommends,
     * sortViewModels, specialListPos. A list written as null comes back as null.
     */
    protected HomeRepository(Parcel in) {
        continuation = in.readString();
        itct = in.readString();
        recommends = in.createTypedArrayList(SortViewModel.CREATOR);
        sortViewModels = in.createTypedArrayList(SortViewModel.CREATOR);
        specialListPos = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContinuation() {
        return continuation;
    }

    public String getItct() {
        return itct;
    }

    @Override
    public List<SortViewModel> getRecommends() {
        return recommends;
    }

    public List<SortViewModel> getSortViewModels() {
        return sortViewModels;
    }

    @Override
    public int getSpecialListPos() {
        return specialListPos;
    }

    @Override
    public void setContinuation(String continuation) {
        this.continuation = continuation;
    }

    @Override
    public void setItct(String itct) {
        this.itct = itct;
    }

    @Override
    public void setRecommends(List<SortViewModel> recommends) {
        // The caller's list reference is stored as is, so later changes the caller makes to that
        // list show up here.
        this.recommends = recommends;
    }

    public void setSortViewModels(List<SortViewModel> sortViewModels) {
        this.sortViewModels = sortViewModels;
    }

    @Override
    public void setSpecialListPos(int specialListPos) {
        this.specialListPos = specialListPos;
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor, or every
     * later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(continuation);
        dest.writeString(itct);
        dest.writeTypedList(recommends);
        dest.writeTypedList(sortViewModels);
        dest.writeInt(specialListPos);
    }
}
