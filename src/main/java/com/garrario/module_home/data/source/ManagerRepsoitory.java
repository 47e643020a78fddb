package com.garrario.module_home.data.source;

import com.garrario.module_base.base.AbsRepository;

/**
 * The repository of ManagerViewModel (ManageEntranceActivity); that screen makes no requests of
 * its own, so it has no calls.
 */
public class ManagerRepsoitory extends AbsRepository {
}
