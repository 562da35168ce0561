/*
 * Thin service over RoleRepo that looks up a single role by id and runs the UserType-scoped name
 * and activated-role queries.
 */
package com.bridaria.nibss.bvn.service;

import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Role;
import com.bridaria.nibss.bvn.repo.RoleRepo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RoleService {

    private RoleRepo roleRepo;

    @Autowired
    public void setRoleRepo(RoleRepo roleRepo) {
        this.roleRepo = roleRepo;
    }

    /**
     * A null id gives null, which callers report as an invalid role.
     */
    public Role get(Long id) {
        // Guarded because findOne rejects a null id with an IllegalArgumentException.
        if (id == null) {
            return null;
        }
        // An unknown id also gives null, so callers see the same result as for a null id.
        return roleRepo.findOne(id);
    }

    /**
     * Every role name of this type, activated or not, in name order.
     */
    public List<String> getAllNamesByUserType(UserType userType) {
        return roleRepo.getAllNamesByUserType(userType);
    }

    public List<Role> getActivated(UserType userType) {
        return roleRepo.getActivated(userType);
    }
}
