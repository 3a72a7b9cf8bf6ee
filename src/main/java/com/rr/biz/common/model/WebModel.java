/*
 * Describes a web page to open: its URL and an optional title bar, whose optional right-side item
 * is a RightModel. All three classes are Parcelable and nest through writeParcelable and
 * readParcelable with the nested class's own loader, so a null titleBarModel or rightModel is
 * written and read back as null. Each class reads its fields in exactly the order its
 * writeToParcel writes them. The factories build partly filled models and leave the rest at their
 * defaults.
 */
package com.rr.biz.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WebModel implements Parcelable {
    private String url;
    private TitleBarModel titleBarModel;

    public WebModel() {
    }

    /**
     * Order matches writeToParcel: url first, then the title bar.
     */
    protected WebModel(Parcel in) {
        url = in.readString();
        titleBarModel = in.readParcelable(TitleBarModel.class.getClassLoader());
    }

    public static final Creator<WebModel> CREATOR = new Creator<WebModel>() {
        @Override
        public WebModel createFromParcel(Parcel in) {
            return new WebModel(in);
        }

        @Override
        public WebModel[] newArray(int size) {
            return new WebModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public TitleBarModel getTitleBarModel() {
        return titleBarModel;
    }

    public String getUrl() {
        return url;
    }

    public void setTitleBarModel(TitleBarModel titleBarModel) {
        this.titleBarModel = titleBarModel;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // writeParcelable records the class name before the fields, and readParcelable uses that
        // name with TitleBarModel's loader to rebuild the object.
        dest.writeParcelable(titleBarModel, flags);
    }

    public static class TitleBarModel implements Parcelable {
        /**
         * -1 when no type is given; createTitleBarModel(String) leaves it there, so
         * createTitleBarModel("Home") has type -1 and title "Home".
         */
        private int type = -1;
        private String title;
        private boolean isBelow;
        private String pageName;
        private int scrollDistance;
        private RightModel rightModel;

        /**
         * Sets only the type; title, pageName and rightModel stay null, isBelow stays false and
         * scrollDistance stays 0.
         */
        public static TitleBarModel createTitleBarModel(int type) {
            TitleBarModel titleBarModel = new TitleBarModel();
            titleBarModel.setType(type);
            return titleBarModel;
        }

        public static TitleBarModel createTitleBarModel(String title) {
            TitleBarModel titleBarModel = new TitleBarModel();
            titleBarModel.setTitle(title);
            return titleBarModel;
        }

        public TitleBarModel() {
        }

        /**
         * Read order mirrors writeToParcel: type, title, isBelow, pageName, scrollDistance,
         * rightModel. Moving a field on only one side shifts every later value.
         */
        protected TitleBarModel(Parcel in) {
            type = in.readInt();
            title = in.readString();
            // isBelow travels as one byte, 1 for true and 0 for false; any non-zero byte reads
            // back as true.
            isBelow = in.readByte() != 0;
            pageName = in.readString();
            scrollDistance = in.readInt();
            rightModel = in.readParcelable(RightModel.class.getClassLoader());
        }

        public static final Creator<TitleBarModel> CREATOR = new Creator<TitleBarModel>() {
            @Override
            public TitleBarModel createFromParcel(Parcel in) {
                return new TitleBarModel(in);
            }

            @Override
            public TitleBarModel[] newArray(int size) {
                return new TitleBarModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getPageName() {
            return pageName;
        }

        public RightModel getRightModel() {
            return rightModel;
        }

        public int getScrollDistance() {
            return scrollDistance;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public boolean isBelow() {
            return isBelow;
        }

        public void setBelow(boolean below) {
            isBelow = below;
        }

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }

        public void setRightModel(RightModel rightModel) {
            this.rightModel = rightModel;
        }

        public void setScrollDistance(int scrollDistance) {
            this.scrollDistance = scrollDistance;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(title);
            dest.writeByte((byte) (isBelow ? 1 : 0));
            dest.writeString(pageName);
            dest.writeInt(scrollDistance);
            dest.writeParcelable(rightModel, flags);
        }

        public static class RightModel implements Parcelable {
            /**
             * Values for type; a new RightModel has type 0, which equals NATIVE_PAGE.
             */
            public static final int NATIVE_PAGE = 0;
            public static final int WEB_PAGE = 1;

            private int type;
            private String name;
            private String img;
            private String rightUrl;

            /**
             * Read order is rightUrl, name, img, type, which matches writeToParcel rather than the
             * field declarations.
             */
            protected RightModel(Parcel in) {
                rightUrl = in.readString();
                name = in.readString();
                img = in.readString();
                type = in.readInt();
            }

            /**
             * Leaves img null and type at 0 (NATIVE_PAGE). For another type, chain setType, e.g.
             * createRightModel(url, name).setType(WEB_PAGE).
             */
            public static RightModel createRightModel(String rightUrl, String name) {
                RightModel rightModel = new RightModel();
                rightModel.setRightUrl(rightUrl);
                rightModel.setName(name);
                return rightModel;
            }

            public RightModel() {
            }

            public static final Creator<RightModel> CREATOR = new Creator<RightModel>() {
                @Override
                public RightModel createFromParcel(Parcel in) {
                    return new RightModel(in);
                }

                @Override
                public RightModel[] newArray(int size) {
                    return new RightModel[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getRightUrl() {
                return rightUrl;
            }

            public int getType() {
                return type;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRightUrl(String rightUrl) {
                this.rightUrl = rightUrl;
            }

            /**
             * Returns this so it can be chained after createRightModel; the other setters return
             * void.
             */
            public RightModel setType(int type) {
                this.type = type;
                return this;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(rightUrl);
                dest.writeString(name);
                dest.writeString(img);
                dest.writeInt(type);
            }
        }
    }
}
