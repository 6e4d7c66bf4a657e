/*
 * Declares the client calls to the web service: register, login, logout, profile, feedback,
 * sharing a record, posting comments, uploading an icon, and paged comment and share lists.
 * Results come back through ILogicCallback instead of return values. Most calls declare
 * NetworkNotAvaliableException. uploadUserIcon, getCommentList and getShareList do not declare it.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.framework.NetworkNotAvaliableException;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.ServerAccountRecord;
import com.pelvavan.tools.welnelin.model.ServerComment;
import com.pelvavan.tools.welnelin.model.ServerUser;

import java.util.List;

public interface IServerLogic {


	public abstract void logout() throws NetworkNotAvaliableException;

	public abstract void register(ServerUser user,ILogicCallback<ServerUser> callback) throws NetworkNotAvaliableException;

	public abstract void login(String username, String password,boolean layer,
			ILogicCallback<ServerUser> callback) throws NetworkNotAvaliableException;

	public abstract void getUserProfile(ILogicCallback<ServerUser> callback) throws NetworkNotAvaliableException;

	public abstract void feedback(String contact, String content,
			ILogicCallback<String> callback) throws NetworkNotAvaliableException;

	public abstract void share(AccountRecord record, ILogicCallback<Void> callback) throws NetworkNotAvaliableException;

	public abstract void postComment(ServerComment comment, ILogicCallback<Void> callback) throws NetworkNotAvaliableException;

	public abstract void uploadUserIcon(String filePath, final ILogicCallback<String> callback);

	public abstract void getCommentList(int page, ILogicCallback<List<ServerComment>> callback);

	public abstract void getShareList(int page, ILogicCallback<List<ServerAccountRecord>> callback);
}
