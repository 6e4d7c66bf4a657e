package com.talmelio;

/**
 * 网盘（或本地）上的一个文件：名称、大小、创建时间、地址等；talmeLio 为其所在的网盘，本地文件为 null。
 */
public class FileInfo {
	private TalmeLio mTalmeLio;
	private long mId;
	private String mName;
	private long mByteSize;
	private long mCreateTime;
	private String mUrl;
	private String mRawUrl;
	private String mRemotePath;
	private String mMd5;
	private String mDescription;

	public FileInfo(TalmeLio talmeLio) {
		mTalmeLio = talmeLio;
	}

	public TalmeLio getTalmeLio() {
		return mTalmeLio;
	}

	public long getId() {
		return mId;
	}

	public void setId(long id) {
		mId = id;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public long getByteSize() {
		return mByteSize;
	}

	public void setByteSize(long byteSize) {
		mByteSize = byteSize;
	}

	public long getCreateTime() {
		return mCreateTime;
	}

	public void setCreateTime(long createTime) {
		mCreateTime = createTime;
	}

	/**
	 * 文件地址：网盘列表给出的地址，本地文件为其路径
	 */
	public String getUrl() {
		return mUrl;
	}

	public void setUrl(String url) {
		mUrl = url;
	}

	/**
	 * 下载用的原始地址
	 */
	public String getRawUrl() {
		return mRawUrl;
	}

	public void setRawUrl(String rawUrl) {
		mRawUrl = rawUrl;
	}

	public String getRemotePath() {
		return mRemotePath;
	}

	public void setRemotePath(String remotePath) {
		mRemotePath = remotePath;
	}

	public String getMd5() {
		return mMd5;
	}

	public void setMd5(String md5) {
		mMd5 = md5;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String description) {
		mDescription = description;
	}
}
