package unnamed;

/**
 * The 64 bit lanes that BitsliceTransform and CipherRound update in place. Each field is one word
 * of the bitsliced state, bit k of every word belonging to lane k.
 */
final class BitsliceState {
    // words of BitsliceTransform
    long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB,
        aC, aD, aE, aF, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ,
        aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw,
        ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS,
        bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp,
        bq, br, bs, bt, bu, bv, bw, bx, by, bz, c, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl,
        cm, cn, co, cp, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z;

    // lanes of CipherRound
    long lane_A, lane_B, lane_C, lane_D, lane_E, lane_F, lane_G, lane_H, lane_I, lane_J, lane_K,
        lane_L, lane_N, lane_O, lane_P, lane_R, lane_T, lane_U, lane_V, lane_W, lane_X, lane_Y,
        lane_a, lane_aA, lane_aB, lane_aC, lane_aD, lane_aE, lane_aF, lane_aG, lane_aH, lane_aI,
        lane_aJ, lane_aK, lane_aL, lane_aM, lane_aN, lane_aO, lane_aP, lane_aQ, lane_aR, lane_aS,
        lane_aT, lane_aU, lane_aV, lane_aW, lane_aX, lane_aY, lane_aZ, lane_aa, lane_ab, lane_ac,
        lane_ad, lane_ae, lane_af, lane_ag, lane_ah, lane_ai, lane_aj, lane_ak, lane_al, lane_am,
        lane_an, lane_ao, lane_ap, lane_aq, lane_ar, lane_as, lane_at, lane_au, lane_av, lane_aw,
        lane_ax, lane_ay, lane_az, lane_b, lane_bA, lane_bB, lane_bC, lane_bD, lane_bE, lane_bF,
        lane_bG, lane_bH, lane_bI, lane_bJ, lane_bK, lane_bL, lane_bM, lane_bN, lane_bO, lane_bP,
        lane_bQ, lane_bR, lane_bS, lane_bT, lane_bU, lane_bV, lane_bW, lane_bX, lane_bY, lane_bZ,
        lane_ba, lane_bb, lane_bc, lane_bd, lane_be, lane_bf, lane_bg, lane_bh, lane_bi, lane_bj,
        lane_bk, lane_bl, lane_bm, lane_bn, lane_bo, lane_bp, lane_bq, lane_br, lane_bs, lane_bt,
        lane_bu, lane_bv, lane_bw, lane_bx, lane_by, lane_bz, lane_c, lane_ca, lane_cb, lane_cc,
        lane_cd, lane_ce, lane_cf, lane_cg, lane_ch, lane_ci, lane_cj, lane_ck, lane_cl, lane_cm,
        lane_cn, lane_co, lane_cp, lane_cq, lane_cr, lane_cs, lane_ct, lane_cu, lane_cv, lane_cw,
        lane_d, lane_e, lane_f, lane_g, lane_h, lane_i, lane_j, lane_k, lane_l, lane_m, lane_n,
        lane_o, lane_p, lane_q, lane_r, lane_s, lane_t, lane_u, lane_v, lane_w, lane_x, lane_y,
        lane_z;
}
