/*
 * Keeps the current user's chat contacts in the local ORM database and builds the sorted contact
 * lists that the chat screens show. Every query is scoped by UserSession uid and role, and matches
 * a row by friendId plus friendIdentity through queryContactByFriendId, which also deletes
 * duplicate rows it finds. Writers first look up the local row, copy its id onto the incoming
 * bean, and then either update chosen columns or save a new row. Logical deletion is a status
 * flag: setContactsLogicDel sets it to -1, insertOrUpdate sets it back to 0, and getContactList
 * returns only status 0. Lists are sorted by rank for the GEEK role and by pin state and time for
 * other roles.
 */
package com.mitera.directhires.module.main.entity.a;

import android.text.TextUtils;

import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.App;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.utils.ResourceMap;
import com.monch.lbase.orm.db.assit.QueryBuilder;
import com.monch.lbase.orm.db.model.ColumnsValue;
import com.monch.lbase.orm.db.model.ConflictAlgorithm;
import com.monch.lbase.util.SP;
import com.techwolf.lib.tlog.Logger;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ContactManager {

    public static final String TAG = "a";
    /**
     * Eagerly built single instance, so getInstance never returns null and callers share the lock
     * used in queryContactByFriendId.
     */
    private static ContactManager instance = new ContactManager();

    private ContactManager() {
    }

    public static ContactManager getInstance() {
        return instance;
    }

    /**
     * Column names for partial updates. Index i here must name the field placed at index i by
     * getObjects, because ColumnsValue pairs the two arrays by position, so add or move entries in
     * both places together.
     */
    private String[] getKeys() {
        return new String[]{"myId", "createTime", "jobId", "jobIntentId", "bossCompanyName",
                "companyName", "isBlack", "friendId", "friendPhone", "friendWxNumber", "myRole", "geekPositionName",
                "friendName", "friendDefaultAvatarIndex", "friendDefaultAvatar", "isTop",
                "updateTime", "friendIdentity", "coverUrl", "friendType", "approveStatus",
                "bottomUrl", "tagDesc", "approveType", "updateTimeStr", "updateTimeServer", "coverUrl", "bottomUrl",
                "evaluateState", "jobTitle", "salaryDesc", "recommendColor", "recommendUrl",
                "recommendDesc", "distanceDesc", "status", "rank", "geekJobTitle", "branchName", "friendRelationSourcePicUrl"};
    }

    /**
     * The shared keys plus three extra columns. Only updateContact writes these, so
     * updateContantList leaves the local last-message and warning columns of existing rows as they
     * are.
     */
    private String[] getLocalKeys() {
        List<String> contentValues = new ArrayList<>();
        String[] keys = getKeys();
        List<String> keysList = Arrays.asList(keys);
        contentValues.addAll(keysList);
        contentValues.add("hasShowEvaluateWarning");
        contentValues.add("lastChatText");
        contentValues.add("lastChatTime");

        String[] localKeys = new String[contentValues.size()];
        contentValues.toArray(localKeys);
        return localKeys;
    }

    /**
     * Values that match getLocalKeys position for position: the getObjects values followed by the
     * three extra fields in the same order as the extra keys.
     */
    private Object[] getLocalObjects(ContactBean bean) {
        List<Object> contentValues = new ArrayList<>();
        Object[] objects = getObjects(bean);
        List<Object> objectList = Arrays.asList(objects);
        contentValues.addAll(objectList);
        contentValues.add(bean.hasShowEvaluateWarning);
        contentValues.add(bean.lastChatText);
        contentValues.add(bean.lastChatTime);

        objects = contentValues.toArray();
        return objects;
    }

    /**
     * Field values in the exact order of getKeys. A mismatch here would write one field's value
     * into another column.
     */
    private Object[] getObjects(ContactBean bean) {
        return new Object[]{bean.myId, bean.createTime, bean.jobId, bean.jobIntentId, bean.bossCompanyName,
                bean.companyName, bean.isBlack, bean.friendId, bean.friendPhone, bean.friendWxNumber, bean.myRole, bean.geekPositionName,
                bean.friendName, bean.friendDefaultAvatarIndex,
                bean.friendDefaultAvatar, bean.isTop, bean.updateTime, bean.friendIdentity,
                bean.coverUrl, bean.friendType, bean.approveStatus, bean.bottomUrl, bean.tagDesc,
                bean.approveType, bean.updateTimeStr, bean.updateTimeServer,
                bean.coverUrl, bean.bottomUrl, bean.evaluateState, bean.jobTitle, bean.salaryDesc,
                bean.recommendColor, bean.recommendUrl, bean.recommendDesc, bean.distanceDesc, bean.status, bean.rank, bean.geekJobTitle,
                bean.branchName, bean.friendRelationSourcePicUrl
        };
    }

    /**
     * Copies a fixed subset of fields from localBean onto bean, including the local row id, draft,
     * unread count and last-chat data, and leaves every other field of bean untouched. A null bean
     * gets a fresh ContactBean, and a null localBean returns bean with nothing copied.
     */
    public ContactBean cloneBean(ContactBean bean, ContactBean localBean) {
        if (bean == null) {
            bean = new ContactBean();
        }
        if (localBean != null) {
            bean.id = localBean.id;
            bean.myId = localBean.myId;
            bean.createTime = localBean.createTime;
            bean.jobId = localBean.jobId;
            bean.jobIntentId = localBean.jobIntentId;
            bean.bossCompanyName = localBean.bossCompanyName;
            bean.isBlack = localBean.isBlack;
            bean.friendId = localBean.friendId;
            bean.friendIdentity = localBean.friendIdentity;
            bean.exchangePhoneTime = localBean.exchangePhoneTime;
            bean.friendPhone = localBean.friendPhone;
            bean.coverUrl = localBean.coverUrl;
            bean.tagDesc = localBean.tagDesc;
            bean.exchangeWxNumberTime = localBean.exchangeWxNumberTime;
            bean.friendWxNumber = localBean.friendWxNumber;
            bean.myRole = localBean.myRole;
            bean.geekPositionName = localBean.geekPositionName;
            bean.friendName = localBean.friendName;
            bean.friendDefaultAvatarIndex = localBean.friendDefaultAvatarIndex;
            bean.friendDefaultAvatar = localBean.friendDefaultAvatar;
            bean.noneReadCount = localBean.noneReadCount;
            bean.lastChatTime = localBean.lastChatTime;
            bean.lastChatText = localBean.lastChatText;
            bean.updateTime = localBean.updateTime;
            bean.RoughDraft = localBean.RoughDraft;
            bean.isTop = localBean.isTop;
            bean.exchangeAnnexResumeTime = localBean.exchangeAnnexResumeTime;
            bean.friendRelationSourcePicUrl = localBean.friendRelationSourcePicUrl;
        }
        return bean;
    }

    public void deleteContact(ContactBean bean) {
        App.get().db().delete(bean);
    }

    public void deleteContactList(List<ContactBean> list) {
        App.get().db().delete(list);
    }

    /**
     * Ids of zero or below are rejected before any database query is made. Any other id returns
     * whatever the two-argument lookup finds, or null.
     */
    public ContactBean findContactBean(long friendId, int friendIdentity) {
        if (friendId <= 0) return null;
        ContactBean bean = queryContactByFriendId(friendId, friendIdentity);
        if (bean != null) {
            return bean;
        }
        return null;
    }

    /**
     * Contacts of the current user and role that are not logically deleted. Returns null only if
     * the query itself returned null, and returns an empty list when no row passes the filters.
     */
    public List<ContactBean> getContactList() {
        QueryBuilder builder = new QueryBuilder(ContactBean.class);
        builder.where("myId=? AND myRole=? AND status=?",
                UserSession.getUid(), ((UserSession.getRole()).get()), 0);
        // The database order, pinned first and then the newest lastChatTime, decides which
        // duplicate survives below and how rank ties end up after the stable sort.
        builder.appendOrderDescBy("isTop");
        builder.appendOrderDescBy("lastChatTime");
        List<ContactBean> list = App.get().db().query(builder);
        List<ContactBean> contacts = null;
        if (list != null) {
            contacts = new ArrayList<ContactBean>();

            int kept1000 = 0;
            int kept899 = 0;
            int kept111 = 0;
            for (ContactBean contactBean : list) {
                // Skips null rows, non-positive friend ids, a contact that is the user, and the
                // whole friendId range 900 to 999.
                if (contactBean != null && contactBean.friendId > 0
                        && contactBean.myId != contactBean.friendId
                        && !(contactBean.friendId >= 900 && contactBean.friendId < 1000)) {
                    // Loads the unsent draft from SP under a key built from the friendId. This
                    // read runs even for a row that the duplicate checks below then drop.
                    contactBean.RoughDraft = SP.get().getString(
                            "com.mitera.directhires.SP_LOGIN_USER_NONE_SEND_CHAT_CONTENT_KEY_ID_"
                                    + contactBean.friendId);//获取本地草稿

                    // friendIds 1000, 899 and 111 are kept at most once each. Given the query
                    // order, the kept row is the first one the query returns. For example, two
                    // rows with friendId 1000 where only the second is pinned: the pinned one
                    // comes first and is kept, and the other hits continue.
                    if (contactBean.friendId == 1000) {
                        if (kept1000 != 0) {
                            continue;
                        }
                        ++kept1000;
                    }
                    if (contactBean.friendId == 899) {
                        if (kept899 != 0) {
                            continue;
                        }
                        ++kept899;
                    }
                    if (contactBean.friendId == 111) {
                        if (kept111 != 0) {
                            continue;
                        }
                        ++kept111;
                    }
                    contacts.add(contactBean);
                }
            }
            if (contacts.size() > 0) {
                // Asks the JDK sort to use its legacy merge sort before Collections.sort runs.
                // That sort is stable, so equal comparator results keep the database order.
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                // GEEK users get rank order, where the newest insertOrUpdate comes first. Every
                // other role gets pin-then-time order. The Serializable variable is cast back to
                // Comparator for the sort.
                Serializable comparator = UserSession.getRole().equals(ROLE.GEEK) ? new ContactRankComparator() : new ContactTimeComparator();
                Collections.sort(contacts, (Comparator<? super ContactBean>) comparator);
            }
            return contacts;
        }
        return list;
    }

    /**
     * Same filtering, duplicate handling and sorting as getContactList, but without the status
     * filter, so rows marked -1 by setContactsLogicDel are still returned. Here the draft is read
     * only after a row passes the duplicate checks.
     */
    public List<ContactBean> getContactListForUnreadMsg() {
        QueryBuilder builder = new QueryBuilder(ContactBean.class);
        builder.where("myId=? AND myRole=?",
                UserSession.getUid(), ((UserSession.getRole()).get()));
        builder.appendOrderDescBy("isTop");
        builder.appendOrderDescBy("lastChatTime");
        List<ContactBean> list = App.get().db().query(builder);
        List<ContactBean> contacts = null;
        if (list != null) {
            contacts = new ArrayList<ContactBean>();

            int kept1000 = 0;
            int kept899 = 0;
            int kept111 = 0;
            for (ContactBean contactBean : list) {
                if (contactBean != null && contactBean.friendId > 0
                        && contactBean.myId != contactBean.friendId
                        && !(contactBean.friendId >= 900 && contactBean.friendId < 1000)) {
                    if (contactBean.friendId == 1000) {
                        if (kept1000 != 0) {
                            continue;
                        }
                        ++kept1000;
                    }
                    if (contactBean.friendId == 899) {
                        if (kept899 != 0) {
                            continue;
                        }
                        ++kept899;
                    }
                    if (contactBean.friendId == 111) {
                        if (kept111 != 0) {
                            continue;
                        }
                        ++kept111;
                    }
                    contactBean.RoughDraft = SP.get().getString(
                            "com.mitera.directhires.SP_LOGIN_USER_NONE_SEND_CHAT_CONTENT_KEY_ID_"
                                    + contactBean.friendId);//获取本地草稿
                    contacts.add(contactBean);
                }
            }
            if (contacts.size() > 0) {
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                Serializable comparator = UserSession.getRole().equals(ROLE.GEEK) ? new ContactRankComparator() : new ContactTimeComparator();

                Collections.sort(contacts, (Comparator<? super ContactBean>) comparator);
            }
            return contacts;
        }
        return list;
    }

    /**
     * Sums noneReadCount over getContactListForUnreadMsg, so logically deleted contacts still
     * count, while the 900 to 999 range and repeats of 1000, 899 and 111 do not. For example,
     * counts of 3, 0 and 2 give 5. A null list gives 0.
     */
    public int getNoneReaderCount() {
        List<ContactBean> list = getContactListForUnreadMsg();
        if (list != null) {
            int count = 0;
            for (ContactBean bean : list) {
                count += bean.noneReadCount;
            }
            return count;
        } else {
            return 0;
        }
    }

    /**
     * Unread contacts that are not deleted and have jobId above 0. Unlike the other list methods,
     * this one does not remove repeats of friendIds 1000, 899 or 111.
     */
    public List<ContactBean> getUnReadContactList() {
        QueryBuilder builder = new QueryBuilder(ContactBean.class);
        builder.where("myId=? AND myRole=? AND status=? AND jobId >? AND noneReadCount>?",
                UserSession.getUid(), ((UserSession.getRole()).get()), 0, 0, 0);
        List<ContactBean> list = App.get().db().query(builder);
        List<ContactBean> contacts = null;
        if (list != null) {
            contacts = new ArrayList<>();

            for (ContactBean contactBean : list) {
                if (contactBean != null && contactBean.friendId > 0
                        && contactBean.myId != contactBean.friendId
                        && !(contactBean.friendId >= 900 && contactBean.friendId < 1000)) {
                    contactBean.RoughDraft = SP.get().getString(
                            "com.mitera.directhires.SP_LOGIN_USER_NONE_SEND_CHAT_CONTENT_KEY_ID_"
                                    + contactBean.friendId);//获取本地草稿

                    contacts.add(contactBean);
                }
            }
            if (contacts.size() > 0) {
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                Serializable comparator = UserSession.getRole().equals(ROLE.GEEK) ? new ContactRankComparator() : new ContactTimeComparator();

                Collections.sort(contacts, (Comparator<? super ContactBean>) comparator);
            }
            return contacts;
        }
        return list;
    }

    /**
     * Returns -1 for a null bean. Otherwise it returns the result of either update or save,
     * whichever branch runs.
     */
    public long insertOrUpdate(ContactBean contactBean) {
        if (contactBean == null) return -1;

        // A per-user, per-role rank counter kept in SP. For example, a stored 7 gives this bean
        // rank 8 and stores 8, so the latest call sorts first under ContactRankComparator. The
        // counter advances on every non-null call, whether the row is then updated or inserted.
        long maxRank = SP.get().getLong("contact_max_rank_" + UserSession.getUid() + "_" + UserSession.getRole(), 0);

        Logger.log(TAG, "insertOrUpdate-> 添加联系人" + contactBean.toString(), new Object[0]);
        contactBean.rank = ++maxRank;
        SP.get().putLong("contact_max_rank_" + UserSession.getUid()
                + "_" + UserSession.getRole(), maxRank);

        // A match by friendId and identity means an update of the existing row. Otherwise the bean
        // is saved as a new row.
        ContactBean localContactBean = queryContactByFriendId(contactBean.friendId, contactBean.friendIdentity);
        if (localContactBean != null) {
            contactBean.id = localContactBean.id;//更新的时候，把本地ID给到更新的对象
            contactBean.friendType = localContactBean.friendType;//保留本地的friendType
            Logger.log(TAG, "insertOrUpdate-> 更新联系人" + contactBean.toString(), new Object[0]);
            // evaluateState can only rise: an incoming 1 against a stored 2 is kept at 2.
            if (contactBean.evaluateState < localContactBean.evaluateState) {
                contactBean.evaluateState = localContactBean.evaluateState;
            }

            contactBean.status = 0;//还原删除状态

            long result = App.get().db().update(contactBean);
            Logger.log(TAG, "insertOrUpdate-> 更新联系人, id=" + result, new Object[0]);
            return result;
        } else {
            long result = App.get().db().save(contactBean);
            Logger.log(TAG, "insertOrUpdate-> 添加联系人, id=" + result, new Object[0]);
            return result;
        }
    }

    /**
     * Carries the local id onto the bean, if a row is found, before save. Unlike insertOrUpdate,
     * it leaves rank, friendType, evaluateState and status exactly as the caller set them.
     */
    public long insertOrUpdateByFriendType(ContactBean contactBean){
        if (contactBean == null) return -1;
        ContactBean localContactBean = queryContactByFriendId(contactBean.friendId, contactBean.friendIdentity);
        if(localContactBean!=null){
            contactBean.id = localContactBean.id;
        }
        Logger.log(TAG, "insertOrUpdate(ContactBean bean)" + contactBean.toString(), new Object[0]);
        long result = App.get().db().save(contactBean);
        Logger.log(TAG, "insertOrUpdate(ContactBean bean), id=" + result, new Object[0]);
        return result;
    }

    /**
     * Looks up a row by id, passing friendId as the key, and takes the same lock as the
     * two-argument version.
     */
    public ContactBean queryContactByFriendId(long friendId) {
        synchronized (this) {
            ContactBean bean = App.get().db().queryById(friendId, ContactBean.class);
            return bean;
        }
    }

    /**
     * Holds the instance lock across both the query and the duplicate deletion, so two callers
     * cannot interleave them. The query has no ORDER BY, so the row that survives is the first one
     * the database returns.
     */
    public ContactBean queryContactByFriendId(long friendId, int type) {
        synchronized (this) {
            QueryBuilder builder = new QueryBuilder(ContactBean.class);
            builder.where("friendId=? AND myId=? AND myRole=? AND friendIdentity=?", friendId, UserSession.getUid(), ((UserSession.getRole()).get()), type);
            List<ContactBean> list = App.get().db().query(builder);
            if (list != null && list.size() > 0) {
                if (list.size() > 1) {
                    for (int i = 1; i < list.size(); i++) {//如果出现多个匹配的联系人，只保留第一个，删除其余的
                        App.get().db().delete(list.get(i));
                    }
                }
                return list.get(0);
            }
        }
        return null;
    }

    /**
     * Runs over every ContactBean row, with no uid or role filter. Rows with unread messages are
     * taken out of the list and are never marked deleted. Among those, rows already at -1 are set
     * back to 0. Every remaining row is set to -1. For example, rows A (unread 2, status -1), B
     * (unread 0) and C (unread 1, status 0) end as A 0, B -1, C unchanged.
     */
    public void setContactsLogicDel() {
        List<ContactBean> list = App.get().db().queryAll(ContactBean.class);
        if (list != null) {//列表不为空
            if (list.size() == 0) return;

            List<ContactBean> unDelContactBeans = new ArrayList<>();
            for (Iterator<ContactBean> iterator = list.iterator(); iterator.hasNext(); ) {
                ContactBean bean = iterator.next();
                if (bean.noneReadCount > 0) {
                    if (bean.status == -1) {//有未读的联系人，维持未删除状态
                        unDelContactBeans.add(bean);
                    }
                    iterator.remove();
                }
            }
            //未删除的还原状态
            if(unDelContactBeans.size()>0){
                ColumnsValue unDelValue = new ColumnsValue(new String[]{"status"}, new Object[]{0});
                App.get().db().update(unDelContactBeans, unDelValue, ConflictAlgorithm.None);
            }
            ColumnsValue value = new ColumnsValue(new String[]{"status"}, new Object[]{-1});
            App.get().db().update(list, value, ConflictAlgorithm.None);
        }
    }

    /**
     * bean must be non-null, because it is logged before any check. An existing row gets every
     * shared column plus the three extra columns from bean. A missing row is saved whole.
     */
    public void updateContact(ContactBean bean) {
        Logger.log(TAG, "updateContact(ContactBean bean), bean=" + bean.toString(), new Object[0]);
        ContactBean localBean = queryContactByFriendId(bean.friendId, bean.friendIdentity);
        if (localBean != null) {
            bean.id = localBean.id;
            ColumnsValue value = new ColumnsValue(getLocalKeys(), getLocalObjects(bean));
            int num = App.get().db().update(localBean, value, ConflictAlgorithm.None);
            Logger.log(TAG, "updateContact(ContactBean bean) update, num=" + num, new Object[0]);
        } else {
            long num = App.get().db().save(bean);
            Logger.log(TAG, "updateContact(ContactBean bean) save, num=" + num, new Object[0]);
        }
    }

    /**
     * contacts must be non-null, because its size is logged first. Existing rows get only the
     * getKeys columns, so their lastChatText, lastChatTime and hasShowEvaluateWarning keep their
     * local values. New rows are saved whole.
     */
    public void updateContantList(List<ContactBean> contacts) {

        Logger.log(TAG, "updateContantList,list.size=%d", contacts.size());

        for (ContactBean bean : contacts) {
            ContactBean localBean = queryContactByFriendId(bean.friendId, bean.friendIdentity);

            Logger.log(TAG, "queryContactByFriendId(%s,%s)", bean.friendId, bean.friendIdentity);

            if (localBean != null) {
                bean.id = localBean.id;
                ColumnsValue value = new ColumnsValue(getKeys(), getObjects(bean));
                int num = App.get().db().update(localBean, value, ConflictAlgorithm.None);
                Logger.log(TAG, "updateContantList-update,num=" + num, new Object[0]);
            } else {
                long num = App.get().db().save(bean);
                Logger.log(TAG, "updateContantList-save,num=" + num, new Object[0]);
            }
        }
    }

    /**
     * Writes only exchangeAnnexResumeTime. It does nothing for a null bean or when no local row
     * matches, so it never creates a contact.
     */
    public void updateExchangeAnnexResumeTime(ContactBean bean) {
        if (bean == null) {
            return;
        }

        ContactBean localBean = queryContactByFriendId(bean.friendId, bean.friendIdentity);
        if (localBean == null) {
            return;
        }
        // The update targets the row by bean.id, so the local id must be copied onto bean before
        // the update call.
        bean.id = localBean.id;
        long exchangeAnnexResumeTime = bean.exchangeAnnexResumeTime;//更新为最新的时间
        ColumnsValue value = new ColumnsValue(new String[]{"exchangeAnnexResumeTime"}, new Object[]{exchangeAnnexResumeTime});
        App.get().db().update(bean, value, ConflictAlgorithm.None);
    }

    /**
     * Writes only the phone exchange time and number, and only when a local row exists. A null
     * bean or no match does nothing.
     */
    public void updateExchangePhone(ContactBean bean) {
        if (bean == null) {
            return;
        }
        ContactBean localBean = queryContactByFriendId(bean.friendId, bean.friendIdentity);
        if (localBean != null) {
            bean.id = localBean.id;
            long exchangePhoneTime = bean.exchangePhoneTime;//更新为最新的时间
            String friendPhone = bean.friendPhone;
            ColumnsValue value = new ColumnsValue(new String[]{"exchangePhoneTime", "friendPhone"}, new Object[]{exchangePhoneTime, friendPhone});
            App.get().db().update(bean, value, ConflictAlgorithm.None);
        }
    }

    /**
     * Writes only the WeChat exchange time and number onto the existing row, and does nothing when
     * there is no match.
     */
    public void updateExchangeWeixin(ContactBean bean) {
        if (bean == null) {
            return;
        }
        ContactBean localBean = queryContactByFriendId(bean.friendId, bean.friendIdentity);
        if (localBean != null) {
            bean.id = localBean.id;
            long exchangeWxNumberTime = bean.exchangeWxNumberTime;//更新为最新的时间
            String friendWxNumber = bean.friendWxNumber;
            ColumnsValue value = new ColumnsValue(new String[]{"exchangeWxNumberTime", "friendWxNumber"}, new Object[]{exchangeWxNumberTime, friendWxNumber});
            App.get().db().update(bean, value, ConflictAlgorithm.None);
        }
    }

    /**
     * Writes only the isBlack column. This is the single-flag version of the full-column updates
     * above.
     */
    public void updateIsBlack(ContactBean bean) {
        if (bean == null) {
            return;
        }
        ContactBean localBean = queryContactByFriendId(bean.friendId, bean.friendIdentity);
        if (localBean != null) {
            bean.id = localBean.id;
            boolean isBlack = bean.isBlack;
            ColumnsValue value = new ColumnsValue(new String[]{"isBlack"}, new Object[]{isBlack});
            App.get().db().update(bean, value, ConflictAlgorithm.None);
        }
    }

    //更新列表消息内容
    public void updateLastText(ContactBean bean) {
        // Writes only lastChatText, and never inserts a missing contact.
        if (bean == null) {
            return;
        }
        ContactBean localBean = queryContactByFriendId(bean.friendId, bean.friendIdentity);
        if (localBean != null) {
            bean.id = localBean.id;
            String lastChatText = bean.lastChatText;

            ColumnsValue value = new ColumnsValue(new String[]{"lastChatText"}, new Object[]{lastChatText});
            App.get().db().update(bean, value, ConflictAlgorithm.None);
        }
    }

    /**
     * Status 1 or 2 passes the text through ResourceMap.withImagePrefix, and any other status
     * passes it through stripImagePrefix. The result is stored on the caller's bean as well as
     * written to the lastChatText column.
     */
    public void updateLastTextStatus(ContactBean bean, int status) {
        if (bean == null) {
            return;
        }
        ContactBean localBean = queryContactByFriendId(bean.friendId, bean.friendIdentity);
        if (localBean != null) {
            bean.id = localBean.id;
            String lastChatText = bean.lastChatText;

            if (status == 1 || status == 2) {
                bean.lastChatText = ResourceMap.withImagePrefix(lastChatText);
            } else {
                bean.lastChatText = ResourceMap.stripImagePrefix(lastChatText);
            }

            lastChatText = bean.lastChatText;
            ColumnsValue value = new ColumnsValue(new String[]{"lastChatText"}, new Object[]{lastChatText});
            App.get().db().update(bean, value, ConflictAlgorithm.None);
        }
    }

    /**
     * Writes only noneReadCount, which getNoneReaderCount later sums. It does nothing when no
     * local row matches.
     */
    public void updateNoneReaderCount(ContactBean bean) {
        if (bean == null) {
            return;
        }
        ContactBean localBean = queryContactByFriendId(bean.friendId, bean.friendIdentity);
        if (localBean != null) {
            bean.id = localBean.id;
            int noneReadCount = bean.noneReadCount;
            ColumnsValue value = new ColumnsValue(new String[]{"noneReadCount"}, new Object[]{noneReadCount});
            App.get().db().update(bean, value, ConflictAlgorithm.None);
        }
    }

    /**
     * Fallback comparator for non-GEEK roles. Pinned contacts sort first, then newer activity.
     */
    private static class ContactTimeComparator implements Serializable, Comparator<ContactBean> {
        private static final long serialVersionUID = -1;

        /**
         * Parses the server time text in the pattern yyyyMMdd HH:mm:ss into milliseconds. Empty
         * text or text that does not parse gives 0, which places that contact after any contact
         * with a real time.
         */
        private long getTime(String time) {
            if (TextUtils.isEmpty(time)) return 0;

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
            try {
                return dateFormat.parse(time).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

        /**
         * A pin difference decides the order before any time is computed.
         */
        @Override
        public int compare(ContactBean v1, ContactBean v2) {
            // A missing lastChatTime falls back to the contact's own updateTime when set,
            // otherwise to its parsed updateTimeServer. Pinned contacts come first, then larger
            // times.
            //降序逻辑
            if (v1.isTop != v2.isTop) {
                return v1.isTop ? -1 : 1;
            } else {
                long time1 = getSortTime(v1);
                long time2 = getSortTime(v2);
                // Larger times sort first. For example, time1 200 against time2 100 returns -1, so
                // v1 goes before v2. Equal times return 0, so the stable sort keeps the database
                // order.
                return time1 == time2 ? 0 : (time1 > time2 ? -1 : 1);
            }
        }

        /**
         * Chooses the value that is compared. For example, lastChatTime 0 and updateTime 500 give
         * 500, and a positive lastChatTime is used directly.
         */
        private long getSortTime(ContactBean v) {
            if (v.lastChatTime > 0) return v.lastChatTime;
            return v.updateTime != 0 ? v.updateTime : getTime(v.updateTimeServer);
        }
    }

    /**
     * Comparator for the GEEK role, ordering by rank only. It ignores isTop, so a pinned contact
     * with a low rank can follow unpinned ones.
     */
    private static class ContactRankComparator implements Serializable, Comparator<ContactBean> {

        private static final long serialVersionUID = -1;

        @Override
        public int compare(ContactBean v1, ContactBean v2) {
            // Higher rank first. For example, rank 9 against rank 4 returns -1. Equal ranks, such
            // as rows that never passed through insertOrUpdate, keep their database order.
            if (v1.rank > v2.rank) {
                return -1;
            } else if (v1.rank == v2.rank) {
                return 0;
            } else {
                return 1;
            }
        }
    }
}
