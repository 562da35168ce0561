/*
 * Provides the service layer for NIBSS staff records, each tied to a User account and a
 * maker-checker block. Reads are scoped to the fixed NIBSS user type. Edits follow a maker-checker
 * flow. validate checks a request, generate(…, isUpdate, …) builds the entity through UserService,
 * and a generateForApproval overload stores a Gson JSON snapshot in the maker-checker's unapproved
 * data with a status. generate(nibss, json, user, status, reason) parses that snapshot back,
 * records the checker's decision and, on approval, copies the snapshot's fields onto the live
 * record. getJsonData pages records by approval status.
 */
package com.bridaria.nibss.bvn.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bridaria.nibss.bvn.dto.NibssRequest;
import com.bridaria.nibss.bvn.dto.search.PageSearch;
import com.bridaria.nibss.bvn.enums.ApprovalStatus;
import com.bridaria.nibss.bvn.enums.MakerCheckerType;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Nibss;
import com.bridaria.nibss.bvn.model.User;
import com.bridaria.nibss.bvn.repo.NibssRepo;
import com.bridaria.nibss.bvn.util.HibernateProxyTypeAdapter;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class NibssService {

    private static Logger LOG = LoggerFactory.getLogger(NibssService.class);
    private NibssRepo nibssRepo;

    private UserService userService;

    /**
     * Passed to get(pageable), getAllActivated and get(id) so those queries return NIBSS-typed
     * records only; the userType parameter of generate shadows it inside that method.
     */
    private UserType userType = UserType.NIBSS;

    @Autowired
    public void setNibssRepo(NibssRepo nibssRepo) {
        this.nibssRepo = nibssRepo;
    }
    
    @Autowired
    public void setUserService(UserService userService){
        this.userService = userService;
    }


    public Page<Nibss> get(Pageable pageable) {
        return nibssRepo.getAll(userType, pageable);
    }

    public Page<Nibss> getAllByAnyKey(String anyKey, Pageable pageable) {
        // Wraps the key in % on both sides, so "ade" becomes "%ade%", letting a LIKE pattern in
        // the repository query match the key anywhere in a field.
        return nibssRepo.getAllByAnyKey("%" + anyKey + "%", pageable);
    }

    public List<Nibss> getAllActivated() {
        return nibssRepo.getAllActivated(userType);
    }

    public Nibss get(Long id) {
        return nibssRepo.get(id, userType);
    }

    public Nibss getByUserId(Long userId) {
        return nibssRepo.getByUser(userId);
    }

    public List<String> getAllActiveAuthorizerEmailAddress() {
        return nibssRepo.getAllActiveAuthorizerEmailAddress();
    }

    public long getCountOfSameEmailAddress(String emailAddress, Long id) {
        // A null id means there is no existing record, so the count uses the overload that takes
        // only the address.
        if (id == null) {
            return nibssRepo.countOfSameEmailAddress(emailAddress);
        }
        return nibssRepo.countOfSameEmailAddress(emailAddress, id);
    }

     public Nibss save(Nibss nibss) {
        return nibssRepo.save(nibss);
    }

    /**
     * Returns the first error message found, or whatever UserService.validate returns once the
     * NIBSS-specific checks pass. The order is the id check, then the authorisation type, then the
     * user-level checks.
     */
    public String validate(NibssRequest request, boolean isUpdate, Long id) {
        if (isUpdate && id == null) {
            return "Nibss id is not provided";
        }

        // find yields UNKNOWN for an unrecognised string, so any value outside the known
        // maker-checker types is rejected here.
        if (MakerCheckerType.UNKNOWN.equals(MakerCheckerType.find(request.getUserAuthorisationType()))) {
            return "Invalid user authorization type. it is either OPERATOR or AUTHORIZER";
        }

        return userService.validate(userService.getUserRequest(request), isUpdate, request.getUserId());
    }

    /**
     * On create, a new User is built and UserService.generate is given a null code, so the
     * credentials mail has no code line. On update, actualUser is reused and the maker-checker
     * fields are cleared, so the edited record carries no earlier decision.
     */
    public Nibss generate(Nibss nibss, NibssRequest request, User actualUser, User user, boolean isUpdate, UserType userType) {
        nibss.setStaffNumber(request.getStaffNumber());
        nibss.setMakerCheckerType(MakerCheckerType.find(request.getUserAuthorisationType()));

        User nibssUser = isUpdate ? actualUser : new User();
        nibssUser = userService.generate(nibssUser, userService.getUserRequest(request), isUpdate, userType, null);
        nibss.setUser(nibssUser);

        if (isUpdate) {
            nibss.getMakerChecker().setUnapprovedData("");
            nibss.getMakerChecker().setApprovalStatus(null);
            nibss.getMakerChecker().setApprovedBy(null);
            nibss.getMakerChecker().setApprovalReason(null);
            nibss.getMakerChecker().setApprovalDate(null);
            // Audit users are fresh copies holding only id, name, BVN, email, username, activated
            // flag and type, rather than the caller's full User.
            nibss.setUpdatedBy(new User(user.getId(), user.getName(), user.getBvn(), user.getEmailAddress(), user.getUsername(), user.isActivated(), user.getUserType()));
        } else {
            nibss.setCreatedBy(new User(user.getId(), user.getName(), user.getBvn(), user.getEmailAddress(), user.getUsername(), user.isActivated(), user.getUserType()));
            nibss.setUpdatedBy(new User(user.getId(), user.getName(), user.getBvn(), user.getEmailAddress(), user.getUsername(), user.isActivated(), user.getUserType()));
        }
        return nibss;
    }


    /**
     * Serializes nibss itself with the proxy adapter registered, then marks it pending with a null
     * status. The JSON is taken before setUnapprovedData runs, so the snapshot holds the previous
     * unapproved-data value.
     */
    public Nibss generateForApproval(Nibss nibss){
        GsonBuilder b = new GsonBuilder();
        b.registerTypeAdapterFactory(HibernateProxyTypeAdapter.FACTORY);
        Gson gson = b.create();
        nibss.getMakerChecker().setUnapprovedData(gson.toJson(nibss));
        nibss.getMakerChecker().setApprovalStatus(null);
        return nibss;
    }

    /**
     * Stores another object's snapshot together with the given decision; generate(nibss, json, …)
     * uses this to write the decided copy back onto the live record.
     */
    public Nibss generateForApproval(Nibss nibss, Nibss approvedNibss, Boolean approvalStatus){
        GsonBuilder b = new GsonBuilder();
        b.registerTypeAdapterFactory(HibernateProxyTypeAdapter.FACTORY);
        Gson gson = b.create();
        nibss.getMakerChecker().setUnapprovedData(gson.toJson(approvedNibss));
        nibss.getMakerChecker().setApprovalStatus(approvalStatus);
        return nibss;
    }

    /**
     * Same as the two-argument form, but the snapshot comes from a separate pending object instead
     * of nibss itself.
     */
    public Nibss generateForApproval(Nibss nibss, Nibss UnapprovedNibss){
        GsonBuilder b = new GsonBuilder();
        b.registerTypeAdapterFactory(HibernateProxyTypeAdapter.FACTORY);
        Gson gson = b.create();
        nibss.getMakerChecker().setUnapprovedData(gson.toJson(UnapprovedNibss));
        nibss.getMakerChecker().setApprovalStatus(null);
        return nibss;
    }

    public Nibss generate(Nibss nibss, String nibssInJson, User user, Boolean approvalStatus,  String reason){
        // Parsed with a plain Gson, without the proxy adapter used when writing.
        Nibss newNibss = new Gson().fromJson(nibssInJson, Nibss.class);

        // A null approvalStatus matches neither branch, so nibss comes back unchanged and the
        // parsed snapshot is discarded.
        if(approvalStatus == Boolean.FALSE){
            //generate info for actual nibss
            nibss.getMakerChecker().setApprovedBy(new User(user.getId(), user.getName(), user.getBvn(), user.getEmailAddress(), user.getUsername(), user.isActivated(), user.getUserType()));
            nibss.getMakerChecker().setApprovalReason(reason);
            nibss.getMakerChecker().setApprovalStatus(approvalStatus);
            nibss.getMakerChecker().setApprovalDate(new Date());

            //generate info for newNibss
            newNibss.getMakerChecker().setApprovedBy(new User(user.getId(), user.getName(), user.getBvn(), user.getEmailAddress(), user.getUsername(), user.isActivated(), user.getUserType()));
            newNibss.getMakerChecker().setApprovalReason(reason);
            newNibss.getMakerChecker().setApprovalStatus(approvalStatus);
            // The snapshot keeps the approver, reason and status but no date; the decision date
            // lives only on the live record.
            newNibss.getMakerChecker().setApprovalDate(null);

            //save newNibss info
            this.generateForApproval(nibss, newNibss, approvalStatus);
        }if(approvalStatus == Boolean.TRUE){
            //generate info for actual nibss
            nibss.getMakerChecker().setApprovedBy(new User(user.getId(), user.getName(), user.getBvn(), user.getEmailAddress(), user.getUsername(), user.isActivated(), user.getUserType()));
            // Approval records approver and status but no reason. It then copies the snapshot's
            // staff number, maker-checker type and user onto the live record.
            nibss.getMakerChecker().setApprovalStatus(approvalStatus);
            nibss.getMakerChecker().setApprovalDate(new Date());

            //generate info for newNibss
            newNibss.getMakerChecker().setApprovedBy(new User(user.getId(), user.getName(), user.getBvn(), user.getEmailAddress(), user.getUsername(), user.isActivated(), user.getUserType()));
            newNibss.getMakerChecker().setApprovalStatus(approvalStatus);
            newNibss.getMakerChecker().setApprovalDate(null);

            //save newNibss info
            this.generateForApproval(nibss, newNibss, approvalStatus);

            //generate user
            nibss.setStaffNumber(newNibss.getStaffNumber());
            nibss.setMakerCheckerType(newNibss.getMakerCheckerType());
            // This overload copies every user field from the snapshot, including id and password
            // hash, and sets the account activated.
            nibss.setUser(userService.generate(nibss.getUser(), newNibss.getUser()));
        }
        return nibss;
    }

    /**
     * A missing id yields an empty Nibss, not null. Otherwise the linked user's activated flag is
     * flipped and saved, with the caller's User stored as updater without copying.
     */
    public Nibss toggle(Long id, User user) {
        Nibss nibss = get(id);
        if (nibss == null) {
            return new Nibss();
        }
        boolean activated = nibss.getUser().isActivated();
        nibss.getUser().setActivated(!activated);
        nibss.setUpdatedBy(user);
        nibss = save(nibss);
        return nibss;
    }


    /**
     * An APPROVED status maps to the true query, DISAPPROVED to false, and PENDING to the
     * unapproved query. Any other string lists all JSON data. A non-empty search param selects the
     * filtering overload. PageRequest takes a zero-based page number.
     */
    public Page<Nibss> getJsonData(String approvalStatus, PageSearch pageSearch){
        ApprovalStatus status = ApprovalStatus.find(approvalStatus);

        Pageable pageable = new PageRequest(pageSearch.getPageNumber(), pageSearch.getPageSize());

        if(status == ApprovalStatus.APPROVED){
            if(!pageSearch.isParamEmpty()){
                return nibssRepo.getApprovedOrDisapprovedData(true, pageSearch.getParam(), pageable);
            }
            return nibssRepo.getApprovedOrDisapprovedData(true, pageable);
        }else if(status == ApprovalStatus.DISAPPROVED){
            if(!pageSearch.isParamEmpty()){
                return nibssRepo.getApprovedOrDisapprovedData(false, pageSearch.getParam(), pageable);
            }
            return nibssRepo.getApprovedOrDisapprovedData(false, pageable);
        }else if(status == ApprovalStatus.PENDING){
            if(!pageSearch.isParamEmpty()){
                return nibssRepo.getUnapprovedData(pageSearch.getParam(), pageable);
            }
            return nibssRepo.getUnapprovedData(pageable);
        }
        return nibssRepo.getAllJsonData(pageable);
    }

    public Nibss getUnapprovedById(Long id){
        return nibssRepo.getUnapprovedById(id);
    }

}
