/*
 * Evaluates one fixed, branch-free network of bitwise AND, OR, XOR and AND-NOT steps over the
 * lanes of a shared BitsliceState, rewriting the lanes in place. CipherRound keeps the state
 * object handed to its constructor. Each transform call walks the whole network from top to
 * bottom, reading lanes that earlier calls or other code left behind and overwriting many of them.
 * No shifts, arithmetic or branches appear, so bit position i of every lane is computed only from
 * bit position i of the lanes read, and each bit position carries an independent instance of the
 * same computation. Lanes serve as inputs, scratch registers and results at once, so the order of
 * assignments decides which version of a lane each step sees.
 */
package unnamed;

/**
 * Holds no data of its own besides the state reference. Two CipherRound objects built on the same
 * BitsliceState therefore act on the same lanes, and the result of a transform call depends on
 * what the lanes held before it, including the effects of any earlier call.
 */
final class CipherRound implements StateTransform {

    /**
     * The lanes are changed through this reference in place, and nothing in this class copies
     * them, so any other holder of the same BitsliceState sees every update. Only the constructor
     * assigns it here.
     */
    private BitsliceState state;

    /**
     * Stores the argument as given, without a check. A null state is accepted at construction and
     * only surfaces as a NullPointerException at the first lane access inside transform.
     */
    CipherRound(BitsliceState state) {
        this.state = state;
    }

    /**
     * Runs the full network once as one straight sequence with no loops or conditionals, so every
     * call performs the same operations in the same order whatever the lane values. A lane named
     * on both sides of an assignment, or updated with a compound operator, keeps part of its
     * earlier contents. A plain assignment from other lanes discards them.
     */
    @Override
    public final void transform(byte[] in, byte[] out) {

        // The previous lane_bD is folded into lane_ck before lane_bD is rebuilt further down from
        // aS and aG, so these two steps have to stay ahead of that rebuild. The AND-NOT then keeps
        // only the bits of lane_ak where the XOR result is 0: with ak = 1100 and ck ^ bD = 1010,
        // the lane becomes 0100.
        state.lane_ck ^= state.lane_bD;
        state.lane_ck = state.lane_ak & ~state.lane_ck;
        // Chained in-place XORs: aS takes aU, ci takes the new aS, aq the new ci, ck the new aq,
        // aG the new ck and bU the new aG. Each lane absorbs everything accumulated before it in
        // the chain, so swapping any two of these steps changes which versions get combined.
        state.lane_aS ^= state.lane_aU;
        state.lane_ci ^= state.lane_aS;
        state.lane_aq ^= state.lane_ci;
        state.lane_ck ^= state.lane_aq;
        state.lane_aG ^= state.lane_ck;
        state.lane_bU ^= state.lane_aG;
        // From here, lanes ck, aq, ci, bV, aS, bD, bv, R, d and aM serve as scratch values built
        // from D, L, v, aG, bU, f and br. A plain assignment drops the lane's earlier contents,
        // while forms that name the lane on the right, such as bV taking aq ^ bV, still carry its
        // old value forward.
        state.lane_ck = state.lane_D | state.lane_bU;
        state.lane_aq = state.lane_aG ^ state.lane_L;
        state.lane_bV = state.lane_aq ^ state.lane_bV;
        // Clears the bits that are set in lane_D: with aq ^ bV = 1010 and D = 0110, the result is
        // 1010 AND 1001 = 1000.
        state.lane_bV &= ~state.lane_D;
        // OR with aq followed by XOR with aq equals v AND NOT aq. For aq = 1100 and v = 1010, the
        // OR gives 1110 and the XOR gives 0010, which is 1010 AND 0011.
        state.lane_ci = state.lane_aq | state.lane_v;
        state.lane_ci ^= state.lane_aq;
        state.lane_ci |= state.lane_D;
        state.lane_aS = state.lane_L & ~state.lane_aG;
        // Since aS is L with the bits of aG removed, aS OR aG equals L OR aG. With L = 1010 and aG
        // = 1100, both give 1110.
        state.lane_bD = state.lane_aS | state.lane_aG;
        state.lane_bD &= ~state.lane_v;
        state.lane_bD ^= state.lane_aG;
        // The old lane_bv is folded in here, before bv is rebuilt from v, aS and aG two steps
        // later. The result reaches lane_ci first.
        state.lane_bv = state.lane_aS ^ state.lane_bv;
        state.lane_ci ^= state.lane_bv;
        state.lane_bv = state.lane_v | state.lane_aS;
        state.lane_bv ^= state.lane_aG;
        state.lane_bv &= state.lane_D;
        state.lane_R = state.lane_aS & ~state.lane_v;
        state.lane_R ^= state.lane_aq;
        // aq is rebuilt as D OR R only after R has absorbed the previous aq, so the earlier aq
        // still feeds the new one.
        state.lane_aq = state.lane_D | state.lane_R;
        state.lane_bv ^= state.lane_R;
        state.lane_bV ^= state.lane_R;
        state.lane_bV = state.lane_f & ~state.lane_bV;
        state.lane_bV ^= state.lane_ci;
        // ci must copy bV AND br before bV is widened by the OR on the next step. In the other
        // order, ci would simply equal br, because (bV OR br) AND br is br.
        state.lane_ci = state.lane_bV & state.lane_br;
        state.lane_bV |= state.lane_br;
        state.lane_R = state.lane_L | state.lane_aG;
        state.lane_d = state.lane_D | state.lane_R;
        state.lane_d ^= state.lane_bU;
        // lane_d keeps only the bits of lane_f where (D OR L OR aG) XOR bU is 0, then takes bv.
        // For a bit with f = 1, D OR R = 1 and bU = 1, the masked value is 1.
        state.lane_d = state.lane_f & ~state.lane_d;
        state.lane_d ^= state.lane_bv;
        state.lane_bv = state.lane_R ^ state.lane_v;
        state.lane_aq ^= state.lane_bv;
        // The XOR keeps the previous lane_aM, and the bits set in D are then cleared.
        state.lane_aM = state.lane_R ^ state.lane_aM;
        state.lane_aM &= ~state.lane_D;
        state.lane_R = state.lane_aG & ~state.lane_L;
        state.lane_bv = state.lane_R & ~state.lane_v;
        state.lane_bv ^= state.lane_aS;
        state.lane_ck ^= state.lane_bv;
        state.lane_ck &= state.lane_f;
        // aG AND NOT (aG AND NOT L) reduces to aG AND L. With aG = 1100 and L = 1010, R is first
        // 0100 and then 1100 AND 1011 = 1000.
        state.lane_R = state.lane_aG & ~state.lane_R;
        state.lane_R |= state.lane_v;
        // aM gathers R, is masked by f and folded with aq. The result reaches both ci (together
        // with ak) and bV, and lane_be absorbs bV by XOR, so be's earlier contents stay mixed into
        // its new value.
        state.lane_aM ^= state.lane_R;
        state.lane_aM &= state.lane_f;
        state.lane_aM ^= state.lane_aq;
        state.lane_ci ^= state.lane_aM;
        state.lane_ci ^= state.lane_ak;
        state.lane_bV ^= state.lane_aM;
        state.lane_be ^= state.lane_bV;
        // (v OR aG) XOR aG is v AND NOT aG. ORing in D and XORing the bD built above gives the
        // term that is folded into ck next.
        state.lane_bV = state.lane_v | state.lane_aG;
        state.lane_bV ^= state.lane_aG;
        state.lane_bV |= state.lane_D;
        state.lane_bV ^= state.lane_bD;
        state.lane_ck ^= state.lane_bV;
        // Both results come from the same ck and differ only in how br joins it. lane_bT absorbs
        // (br AND ck) XOR d, and lane_I absorbs (ck OR br) XOR d after ck is widened in place. The
        // AND must read ck before the OR changes it.
        state.lane_bV = state.lane_br & state.lane_ck;
        state.lane_bV ^= state.lane_d;
        state.lane_bT ^= state.lane_bV;
        state.lane_ck |= state.lane_br;
        state.lane_ck ^= state.lane_d;
        state.lane_I ^= state.lane_ck;
        // aU takes the old lane_by here, just before by is overwritten with a AND G. Moving that
        // reassignment above this step would change aU.
        state.lane_aU &= ~state.lane_i;
        state.lane_aU ^= state.lane_by;
        state.lane_by = state.lane_a & state.lane_G;
        state.lane_cj ^= state.lane_by;
        state.lane_bO ^= state.lane_cj;
        state.lane_bO &= state.lane_y;
        state.lane_bO ^= state.lane_aU;
        state.lane_bO &= state.lane_ak;
        // aU folds in the current af before af is replaced on the next step, and af then takes aU
        // back by XOR, so both lanes' earlier values end up in aO.
        state.lane_aU = state.lane_i & ~state.lane_by;
        state.lane_aU ^= state.lane_af;
        state.lane_af = state.lane_i & state.lane_by;
        state.lane_af ^= state.lane_aI;
        state.lane_af = state.lane_y & ~state.lane_af;
        state.lane_af ^= state.lane_aU;
        state.lane_aO ^= state.lane_af;
        // After P absorbs aO, four lanes are each combined with the new P and their own previous
        // value: X, aB, cd and ay. K, bb and o then absorb X, aB and cd by XOR. ay stays in its
        // lane and is read repeatedly further on as a mask.
        state.lane_P ^= state.lane_aO;
        state.lane_X = state.lane_P & ~state.lane_X;
        state.lane_X ^= state.lane_aN;
        state.lane_K ^= state.lane_X;
        state.lane_aB &= state.lane_P;
        state.lane_aB ^= state.lane_ch;
        state.lane_bb ^= state.lane_aB;
        state.lane_cd = state.lane_P & ~state.lane_cd;
        state.lane_cd ^= state.lane_ah;
        state.lane_o ^= state.lane_cd;
        state.lane_ay = state.lane_P & ~state.lane_ay;
        state.lane_ay ^= state.lane_bM;
        state.lane_ay ^= state.lane_a;
        // by still holds a AND G from above, since it has only been read in between. It is
        // reshaped as i AND NOT by and then y AND NOT by, each followed by an XOR, producing the
        // value that bO and then F absorb.
        state.lane_by = state.lane_i & ~state.lane_by;
        state.lane_by ^= state.lane_bR;
        state.lane_by = state.lane_y & ~state.lane_by;
        state.lane_by ^= state.lane_bW;
        state.lane_bO ^= state.lane_by;
        state.lane_F ^= state.lane_bO;
        // With bO = N XOR F, (V AND bO) XOR bO equals bO AND NOT V, and (V AND NOT bO) XOR bO
        // equals V OR bO. For V = 1100 and bO = 1010, bR becomes 0010 and bM becomes 1110.
        state.lane_bO = state.lane_N ^ state.lane_F;
        state.lane_bW = state.lane_V & ~state.lane_bO;
        state.lane_bR = state.lane_V & state.lane_bO;
        state.lane_bR ^= state.lane_bO;
        state.lane_bM = state.lane_V & ~state.lane_bO;
        state.lane_bM ^= state.lane_bO;
        // bO must read bM before bM absorbs ad on the next step. The two results, ad AND NOT bM
        // and bM XOR ad, are both built from the same V OR bO.
        state.lane_bO = state.lane_ad & ~state.lane_bM;
        state.lane_bM ^= state.lane_ad;
        // With cd = F AND NOT N, F AND NOT cd reduces to F AND N. For F = 1100 and N = 1010, cd is
        // 0100 and aB becomes 1000. ch reads this aB before aB is rewritten as V AND NOT aB.
        state.lane_cd = state.lane_F & ~state.lane_N;
        state.lane_bm = state.lane_cd ^ state.lane_bm;
        state.lane_ah = state.lane_ad & ~state.lane_bm;
        state.lane_aB = state.lane_F & ~state.lane_cd;
        state.lane_ch = state.lane_V & ~state.lane_aB;
        state.lane_ch ^= state.lane_F;
        state.lane_aB = state.lane_V & ~state.lane_aB;
        // X, aN and aO each start from the same value, V AND NOT F. They are kept in separate
        // lanes because each is then changed along its own chain of steps.
        state.lane_X = state.lane_V & ~state.lane_F;
        state.lane_aN = state.lane_V & ~state.lane_F;
        state.lane_aN ^= state.lane_N;
        state.lane_aN |= state.lane_ad;
        state.lane_aO = state.lane_V & ~state.lane_F;
        state.lane_af = state.lane_N & state.lane_F;
        state.lane_aU = state.lane_af & ~state.lane_ad;
        state.lane_aU ^= state.lane_bW;
        state.lane_aU |= state.lane_al;
        state.lane_X ^= state.lane_af;
        // aI reads X AND NOT ad before X is ANDed with ad itself, so aI uses the part of X outside
        // ad and X keeps the part inside it. After further steps, X is limited to the bits set in
        // aL.
        state.lane_aI = state.lane_X & ~state.lane_ad;
        state.lane_aI = state.lane_bm ^ state.lane_aI;
        state.lane_aI &= ~state.lane_al;
        state.lane_X &= state.lane_ad;
        state.lane_X ^= state.lane_ar;
        state.lane_X &= ~state.lane_al;
        state.lane_X = state.lane_ah ^ state.lane_X;
        state.lane_X &= state.lane_aL;
        // ar and ah both end up as ah AND ad and are equal at this point. They diverge later, when
        // ar absorbs aB and ah absorbs ba.
        state.lane_ah = state.lane_V & state.lane_af;
        state.lane_ah = state.lane_N ^ state.lane_ah;
        state.lane_ar = state.lane_ah & state.lane_ad;
        state.lane_ah &= state.lane_ad;
        state.lane_af = state.lane_V & state.lane_af;
        // bm is rebuilt as N AND NOT F after its earlier value was consumed by ah and aI above. cj
        // uses it twice, once against ad and once against V, feeding aU and bO in turn.
        state.lane_bm = state.lane_N & ~state.lane_F;
        state.lane_cj = state.lane_ad & ~state.lane_bm;
        state.lane_cj = state.lane_bR ^ state.lane_cj;
        state.lane_aU = state.lane_cj ^ state.lane_aU;
        state.lane_cj = state.lane_V & ~state.lane_bm;
        state.lane_cj = state.lane_cd ^ state.lane_cj;
        state.lane_bO = state.lane_cj ^ state.lane_bO;
        // XOR accumulation: bO folds into bg, bg into X and X into ae, so ae absorbs the previous
        // contents of bg and X together with the fresh bO.
        state.lane_bg = state.lane_bO ^ state.lane_bg;
        state.lane_X = state.lane_bg ^ state.lane_X;
        state.lane_ae = state.lane_X ^ state.lane_ae;
        state.lane_bm = state.lane_V & state.lane_bm;
        // X is repurposed as F OR N here. The aB, aN and ar updates that follow read this new X
        // through aB, and ba, af and aO later read it directly.
        state.lane_X = state.lane_F | state.lane_N;
        state.lane_aB = state.lane_X ^ state.lane_aB;
        state.lane_aN = state.lane_aB ^ state.lane_aN;
        state.lane_aN |= state.lane_al;
        state.lane_aN = state.lane_bM ^ state.lane_aN;
        state.lane_ar = state.lane_aB ^ state.lane_ar;
        state.lane_aB = state.lane_V & ~state.lane_X;
        state.lane_aB &= state.lane_ad;
        state.lane_aB = state.lane_bm ^ state.lane_aB;
        state.lane_aI = state.lane_aB ^ state.lane_aI;
        // The AND-NOT zeroes aI wherever aL is 0; aI then folds in aU and i. aU is then rebuilt
        // from this aI with the bits of ay removed.
        state.lane_aI = state.lane_aL & ~state.lane_aI;
        state.lane_aI = state.lane_aU ^ state.lane_aI;
        state.lane_aI ^= state.lane_i;
        state.lane_aU = state.lane_aI & ~state.lane_ay;
        state.lane_ba = state.lane_X ^ state.lane_ba;
        state.lane_ah = state.lane_ba ^ state.lane_ah;
        state.lane_ba = state.lane_V & ~state.lane_X;
        state.lane_ba ^= state.lane_cd;
        state.lane_af = state.lane_X ^ state.lane_af;
        state.lane_af = state.lane_ad & ~state.lane_af;
        state.lane_af = state.lane_bW ^ state.lane_af;
        state.lane_aO = state.lane_X ^ state.lane_aO;
        // X and the new aO both begin from ad AND NOT aO, and X must take its copy first because
        // the second use overwrites aO. Each chain then ORs in or clears al and is limited by aL.
        // The aO chain, after absorbing aN, is folded into lane_k.
        state.lane_X = state.lane_ad & ~state.lane_aO;
        state.lane_X = state.lane_ch ^ state.lane_X;
        state.lane_X |= state.lane_al;
        state.lane_X = state.lane_af ^ state.lane_X;
        state.lane_X &= state.lane_aL;
        state.lane_aO = state.lane_ad & ~state.lane_aO;
        state.lane_aO = state.lane_ba ^ state.lane_aO;
        state.lane_aO &= ~state.lane_al;
        state.lane_aO ^= state.lane_ah;
        state.lane_aO = state.lane_aL & ~state.lane_aO;
        state.lane_aO ^= state.lane_aN;
        state.lane_k ^= state.lane_aO;
        // aO is rebuilt from ad AND F, ORed with al and folded into X, which lane_bu then absorbs.
        state.lane_aO = state.lane_ad & state.lane_F;
        state.lane_aO ^= state.lane_bR;
        state.lane_aO |= state.lane_al;
        state.lane_aO ^= state.lane_ar;
        state.lane_X ^= state.lane_aO;
        state.lane_bu ^= state.lane_X;
        // J is rebuilt from its previous value, a and aa, and passes through bo into aj. Many of
        // the steps that follow read aj, up to the point where G absorbs their result.
        state.lane_J |= state.lane_a;
        state.lane_J ^= state.lane_aa;
        state.lane_bo ^= state.lane_J;
        state.lane_aj ^= state.lane_bo;
        // (aj OR h) XOR h equals aj AND NOT h. Limiting it to p and XORing aj back gives bo, which
        // for a bit with aj = 1, h = 0 and p = 1 is 1 XOR 1 = 0.
        state.lane_bo = state.lane_aj | state.lane_h;
        state.lane_bo ^= state.lane_h;
        state.lane_bo &= state.lane_p;
        state.lane_bo ^= state.lane_aj;
        // In the steps that follow, lanes are derived by combining one other lane with aj, mostly
        // as X AND NOT aj or aj OR X, and then XORing a third lane. Several of them read a lane's
        // previous value, such as bI, W, bN, bc, b or bw, before that lane is itself rewritten in
        // terms of aj.
        state.lane_J = state.lane_am & ~state.lane_aj;
        state.lane_J ^= state.lane_n;
        state.lane_aa = state.lane_D & ~state.lane_aj;
        state.lane_aa ^= state.lane_am;
        state.lane_X = state.lane_ab & state.lane_aa;
        state.lane_aO = state.lane_ab & ~state.lane_aa;
        state.lane_ar = state.lane_am & ~state.lane_aj;
        state.lane_ar &= ~state.lane_ab;
        state.lane_ar = state.lane_h & ~state.lane_ar;
        // bR keeps only the bits where N is set and both aj and F are clear.
        state.lane_bR = state.lane_N & ~state.lane_aj;
        state.lane_bR &= ~state.lane_F;
        state.lane_aN = state.lane_aj | state.lane_bI;
        state.lane_aN ^= state.lane_bw;
        state.lane_ah = state.lane_an & ~state.lane_aj;
        state.lane_ah = state.lane_bH ^ state.lane_ah;
        state.lane_ah = state.lane_p & ~state.lane_ah;
        state.lane_ba = state.lane_n & ~state.lane_aj;
        state.lane_ba = state.lane_L ^ state.lane_ba;
        state.lane_ba = state.lane_ab & ~state.lane_ba;
        state.lane_ba = state.lane_J ^ state.lane_ba;
        state.lane_ba = state.lane_h & state.lane_ba;
        state.lane_J = state.lane_aj | state.lane_L;
        state.lane_J = state.lane_b ^ state.lane_J;
        state.lane_X = state.lane_J ^ state.lane_X;
        state.lane_J = state.lane_am & ~state.lane_aj;
        state.lane_J = state.lane_L ^ state.lane_J;
        state.lane_J = state.lane_ab & ~state.lane_J;
        state.lane_af = state.lane_N & ~state.lane_aj;
        state.lane_af = state.lane_an ^ state.lane_af;
        state.lane_af &= state.lane_p;
        state.lane_af = state.lane_bL ^ state.lane_af;
        state.lane_an = state.lane_aj | state.lane_bw;
        state.lane_an = state.lane_h ^ state.lane_an;
        state.lane_ch = state.lane_p | state.lane_an;
        state.lane_ch = state.lane_bL ^ state.lane_ch;
        state.lane_ch &= ~state.lane_F;
        state.lane_an &= ~state.lane_p;
        // The in-place AND-NOT keeps the earlier bI, which aN already read when it took aj OR bI
        // above.
        state.lane_bI &= ~state.lane_aj;
        state.lane_bI = state.lane_N ^ state.lane_bI;
        state.lane_bI = state.lane_p & ~state.lane_bI;
        state.lane_bI = state.lane_aN ^ state.lane_bI;
        state.lane_bI = state.lane_F | state.lane_bI;
        state.lane_aN = state.lane_aj | state.lane_bN;
        state.lane_aN = state.lane_am ^ state.lane_aN;
        state.lane_bW = state.lane_L ^ state.lane_aj;
        // W, and two steps on bN, are ORed with aj over their own previous values. aN has read the
        // old bN just before, so moving that read below the rewrite of bN would change aN.
        state.lane_W = state.lane_aj | state.lane_W;
        state.lane_W = state.lane_h ^ state.lane_W;
        state.lane_bN = state.lane_aj | state.lane_bN;
        state.lane_bN = state.lane_n ^ state.lane_bN;
        state.lane_aO = state.lane_bN ^ state.lane_aO;
        state.lane_bN = state.lane_bL & ~state.lane_aj;
        state.lane_bN ^= state.lane_bL;
        state.lane_bN &= ~state.lane_p;
        state.lane_bN = state.lane_F | state.lane_bN;
        // cd reads B before B is reassigned as D XOR aj. aC then absorbs that new B and passes it
        // into ba.
        state.lane_cd = state.lane_D & ~state.lane_aj;
        state.lane_cd = state.lane_B ^ state.lane_cd;
        state.lane_cd = state.lane_ab & ~state.lane_cd;
        state.lane_B = state.lane_D ^ state.lane_aj;
        state.lane_aC ^= state.lane_B;
        state.lane_ba = state.lane_aC ^ state.lane_ba;
        // bL takes aj OR its old value, XOR av, then OR with F, XOR W and finally OR with x, so
        // every bit where x is 1 ends as 1 at this point.
        state.lane_bL = state.lane_aj | state.lane_bL;
        state.lane_bL = state.lane_av ^ state.lane_bL;
        state.lane_bL = state.lane_F | state.lane_bL;
        state.lane_bL = state.lane_W ^ state.lane_bL;
        state.lane_bL = state.lane_x | state.lane_bL;
        state.lane_bc &= ~state.lane_aj;
        state.lane_bc = state.lane_L ^ state.lane_bc;
        state.lane_bc = state.lane_ab & ~state.lane_bc;
        state.lane_bc = state.lane_bW ^ state.lane_bc;
        state.lane_bH ^= state.lane_aj;
        state.lane_ah = state.lane_bH ^ state.lane_ah;
        state.lane_bI = state.lane_ah ^ state.lane_bI;
        state.lane_bL = state.lane_bI ^ state.lane_bL;
        // Y absorbs the bH, ah, bI combination carried through bL. The next three lanes all hold
        // the same value, Y OR I, and are later pushed apart by different XORs; bH takes I AND NOT
        // Y.
        state.lane_Y = state.lane_bL ^ state.lane_Y;
        state.lane_bL = state.lane_Y | state.lane_I;
        state.lane_bI = state.lane_Y | state.lane_I;
        state.lane_ah = state.lane_Y | state.lane_I;
        state.lane_bH = state.lane_I & ~state.lane_Y;
        state.lane_aA ^= state.lane_aj;
        // bW is built twice from ab AND aA, first XORed with aN and then with B. (h AND NOT bW)
        // XOR bW equals h OR bW, so for h = 1 and bW = 0 aN is 1, and with T = 1 it is then
        // cleared.
        state.lane_bW = state.lane_ab & state.lane_aA;
        state.lane_bW = state.lane_aN ^ state.lane_bW;
        state.lane_aN = state.lane_h & ~state.lane_bW;
        state.lane_aN = state.lane_bW ^ state.lane_aN;
        state.lane_aN &= ~state.lane_T;
        state.lane_bW = state.lane_ab & state.lane_aA;
        state.lane_bW = state.lane_B ^ state.lane_bW;
        state.lane_bW = state.lane_h & state.lane_bW;
        state.lane_bW = state.lane_bc ^ state.lane_bW;
        state.lane_aN = state.lane_bW ^ state.lane_aN;
        // lane_c absorbs the XOR of the two bW-based values. aA is then reduced to h AND NOT (aA
        // OR ab) for the later update that folds in n.
        state.lane_c = state.lane_aN ^ state.lane_c;
        state.lane_aA |= state.lane_ab;
        state.lane_aA = state.lane_h & ~state.lane_aA;
        // aN and bo are rebuilt from aj together with bw, F and x, or am and D. J and ar then
        // absorb bo in turn, and aP takes bo, is masked by h and folds in aO.
        state.lane_aN = state.lane_aj | state.lane_bw;
        state.lane_aN &= ~state.lane_F;
        state.lane_aN = state.lane_bo ^ state.lane_aN;
        state.lane_aN &= ~state.lane_x;
        state.lane_bo = state.lane_aj | state.lane_am;
        state.lane_bo = state.lane_D ^ state.lane_bo;
        state.lane_J = state.lane_bo ^ state.lane_J;
        state.lane_ar = state.lane_J ^ state.lane_ar;
        state.lane_aP = state.lane_bo ^ state.lane_aP;
        state.lane_aP = state.lane_h & ~state.lane_aP;
        state.lane_aP = state.lane_aO ^ state.lane_aP;
        // (aj OR bw) XOR bw equals aj AND NOT bw: with aj = 1 and bw = 0 this is 1, and with bw =
        // 1 it is 0.
        state.lane_aO = state.lane_aj | state.lane_bw;
        state.lane_aO = state.lane_bw ^ state.lane_aO;
        state.lane_bR = state.lane_aO ^ state.lane_bR;
        state.lane_bR |= state.lane_x;
        // The aO chain built here ends in lane_w. aO and ba are then rebuilt from w and o as o AND
        // NOT w and w XOR o.
        state.lane_aO = state.lane_aj | state.lane_D;
        state.lane_aO = state.lane_ab & ~state.lane_aO;
        state.lane_aO = state.lane_n ^ state.lane_aO;
        state.lane_aO = state.lane_h & ~state.lane_aO;
        state.lane_aO = state.lane_L ^ state.lane_aO;
        state.lane_aO |= state.lane_T;
        state.lane_aO = state.lane_ba ^ state.lane_aO;
        state.lane_w = state.lane_aO ^ state.lane_w;
        state.lane_aO = state.lane_o & ~state.lane_w;
        state.lane_ba = state.lane_w ^ state.lane_o;
        // n is rebuilt from ab and aj and folds into aA. After an OR with T and an XOR with ar, aA
        // becomes the value lane_e absorbs.
        state.lane_n = state.lane_ab & ~state.lane_aj;
        state.lane_n ^= state.lane_aa;
        state.lane_aA = state.lane_n ^ state.lane_aA;
        state.lane_aA |= state.lane_T;
        state.lane_aA = state.lane_ar ^ state.lane_aA;
        state.lane_e = state.lane_aA ^ state.lane_e;
        state.lane_aA = state.lane_e & ~state.lane_Y;
        state.lane_ar = state.lane_e & ~state.lane_I;
        state.lane_n = state.lane_ar & ~state.lane_Y;
        state.lane_aa = state.lane_ar & ~state.lane_Y;
        state.lane_bo = state.lane_ar & ~state.lane_Y;
        // (Y OR e) XOR e equals Y AND NOT e. For Y = 1 and e = 0, J is 1; for e = 1 it is 0.
        state.lane_J = state.lane_Y | state.lane_e;
        state.lane_J ^= state.lane_e;
        state.lane_bW = state.lane_I ^ state.lane_e;
        state.lane_bc = state.lane_bW & ~state.lane_Y;
        state.lane_aA = state.lane_bW ^ state.lane_aA;
        state.lane_B = state.lane_bW & ~state.lane_Y;
        state.lane_bW = state.lane_Y | state.lane_bW;
        state.lane_bW = state.lane_I ^ state.lane_bW;
        state.lane_ah = state.lane_e ^ state.lane_ah;
        state.lane_av = state.lane_Y | state.lane_e;
        state.lane_av = state.lane_ar ^ state.lane_av;
        state.lane_aC = state.lane_e ^ state.lane_Y;
        state.lane_aB = state.lane_e & ~state.lane_Y;
        state.lane_bm = state.lane_e & ~state.lane_Y;
        state.lane_bM = state.lane_I | state.lane_e;
        state.lane_bH = state.lane_bM ^ state.lane_bH;
        state.lane_bg = state.lane_Y | state.lane_bM;
        state.lane_bg = state.lane_ar ^ state.lane_bg;
        state.lane_bo = state.lane_bM ^ state.lane_bo;
        state.lane_bm = state.lane_bM ^ state.lane_bm;
        state.lane_ar = state.lane_bM & ~state.lane_e;
        state.lane_bL = state.lane_ar ^ state.lane_bL;
        state.lane_ar = state.lane_Y | state.lane_bM;
        state.lane_bO = state.lane_Y | state.lane_e;
        state.lane_cj = state.lane_I & ~state.lane_e;
        state.lane_ck = state.lane_cj & ~state.lane_Y;
        state.lane_ck = state.lane_I ^ state.lane_ck;
        state.lane_aB = state.lane_cj ^ state.lane_aB;
        state.lane_d = state.lane_cj & ~state.lane_Y;
        state.lane_d = state.lane_bM ^ state.lane_d;
        state.lane_B = state.lane_cj ^ state.lane_B;
        state.lane_cj = state.lane_I & state.lane_e;
        state.lane_bc = state.lane_cj ^ state.lane_bc;
        state.lane_bI = state.lane_cj ^ state.lane_bI;
        state.lane_aa = state.lane_cj ^ state.lane_aa;
        // With cj now I AND e, bV becomes (Y OR cj) XOR I. For I = 1 and e = 0 the result is NOT
        // Y; for I = 1 and e = 1 it is 0. cj is then reduced to e AND NOT I.
        state.lane_bV = state.lane_Y | state.lane_cj;
        state.lane_bV = state.lane_I ^ state.lane_bV;
        state.lane_cj = state.lane_e & ~state.lane_cj;
        // bD is rebuilt from bw and aj, then feeds both bh and, through an, ch. bR collects ch and
        // becomes part of lane_bs. bR and ch are then reused as e AND NOT bs and ae AND NOT bs.
        state.lane_bD = state.lane_bw & ~state.lane_aj;
        state.lane_bD = state.lane_N ^ state.lane_bD;
        state.lane_bh = state.lane_bD ^ state.lane_bh;
        state.lane_bh &= ~state.lane_F;
        state.lane_bh ^= state.lane_af;
        state.lane_bh = state.lane_x | state.lane_bh;
        state.lane_an = state.lane_bD ^ state.lane_an;
        state.lane_ch = state.lane_an ^ state.lane_ch;
        state.lane_bR = state.lane_ch ^ state.lane_bR;
        state.lane_bs = state.lane_bR ^ state.lane_bs;
        state.lane_bR = state.lane_e & ~state.lane_bs;
        state.lane_ch = state.lane_ae & ~state.lane_bs;
        // b keeps its earlier value minus the bits of aj, absorbs am and passes through cd. cd is
        // masked by h, ORed with T and folded with aP and q. The new cd then provides aP, X and b
        // as combinations with ay and aI.
        state.lane_b &= ~state.lane_aj;
        state.lane_b = state.lane_am ^ state.lane_b;
        state.lane_cd = state.lane_b ^ state.lane_cd;
        state.lane_cd &= state.lane_h;
        state.lane_cd ^= state.lane_X;
        state.lane_cd |= state.lane_T;
        state.lane_cd ^= state.lane_aP;
        state.lane_cd ^= state.lane_q;
        state.lane_aP = state.lane_ay | state.lane_cd;
        state.lane_X = state.lane_cd & ~state.lane_ay;
        state.lane_b = state.lane_aI | state.lane_cd;
        // bw AND NOT aj AND NOT p, XORed with aj, equals aj OR (bw AND NOT p), because the two
        // parts never share a set bit; for aj = 0, bw = 1 and p = 0 the result is 1. The value is
        // then ORed with F, XORed with aZ and combined into aN before lane_G receives it.
        state.lane_bw &= ~state.lane_aj;
        state.lane_bw &= ~state.lane_p;
        state.lane_bw = state.lane_aj ^ state.lane_bw;
        state.lane_bw = state.lane_F | state.lane_bw;
        state.lane_bw = state.lane_aZ ^ state.lane_bw;
        state.lane_aN = state.lane_bw ^ state.lane_aN;
        state.lane_G = state.lane_aN ^ state.lane_G;
        // aN is rebuilt once more from N, h, p and W and joins bN and bh. lane_ac absorbs the
        // result, and bh is reused as ac OR ci.
        state.lane_aN = state.lane_N & ~state.lane_aj;
        state.lane_aN = state.lane_h ^ state.lane_aN;
        state.lane_aN &= ~state.lane_p;
        state.lane_aN = state.lane_W ^ state.lane_aN;
        state.lane_bN = state.lane_aN ^ state.lane_bN;
        state.lane_bh = state.lane_bN ^ state.lane_bh;
        state.lane_ac = state.lane_bh ^ state.lane_ac;
        state.lane_bh = state.lane_ac | state.lane_ci;
        // bZ keeps its old bits outside a, XORs r, is limited to ak and takes ao before lane_j
        // absorbs it. j then feeds the steps that lead up to the update of lane_E.
        state.lane_bZ &= ~state.lane_a;
        state.lane_bZ = state.lane_r ^ state.lane_bZ;
        state.lane_bZ &= state.lane_ak;
        state.lane_bZ = state.lane_ao ^ state.lane_bZ;
        state.lane_j = state.lane_bZ ^ state.lane_j;
        state.lane_bZ = state.lane_bS ^ state.lane_j;
        // ao is copied into r as aL AND (j AND NOT bE) before being rewritten as aL AND NOT that
        // same value. r and the new ao thus split the set bits of aL by whether j AND NOT bE is
        // set there.
        state.lane_ao = state.lane_j & ~state.lane_bE;
        state.lane_r = state.lane_aL & state.lane_ao;
        state.lane_ao = state.lane_aL & ~state.lane_ao;
        state.lane_ao = state.lane_cb ^ state.lane_ao;
        state.lane_ao &= state.lane_bi;
        // j AND NOT bE is formed again in several places below, as is j AND bE. Each time it is a
        // fresh starting value for a different lane, later combined with bl, aD, cb or bE and
        // masked by aL or bi.
        state.lane_bN = state.lane_j & ~state.lane_bl;
        state.lane_bN = state.lane_bE ^ state.lane_bN;
        state.lane_bN &= state.lane_aL;
        state.lane_aN = state.lane_j & ~state.lane_bE;
        state.lane_aN = state.lane_bl ^ state.lane_aN;
        state.lane_W = state.lane_aL & state.lane_aN;
        state.lane_W = state.lane_bZ ^ state.lane_W;
        state.lane_ao = state.lane_W ^ state.lane_ao;
        state.lane_W = state.lane_aL | state.lane_aN;
        state.lane_W &= state.lane_bi;
        state.lane_bZ = state.lane_j & state.lane_bE;
        state.lane_bZ = state.lane_aD ^ state.lane_bZ;
        state.lane_bw = state.lane_aL & state.lane_bZ;
        state.lane_bZ &= state.lane_aL;
        state.lane_aZ = state.lane_j & state.lane_bE;
        state.lane_aZ = state.lane_bl ^ state.lane_aZ;
        state.lane_aZ = state.lane_aL & ~state.lane_aZ;
        state.lane_am = state.lane_j & ~state.lane_bE;
        state.lane_am = state.lane_aD ^ state.lane_am;
        state.lane_bZ = state.lane_am ^ state.lane_bZ;
        state.lane_bZ = state.lane_bi & ~state.lane_bZ;
        state.lane_am = state.lane_j & ~state.lane_bE;
        state.lane_am = state.lane_cb ^ state.lane_am;
        state.lane_am = state.lane_aL & state.lane_am;
        state.lane_am = state.lane_bi & ~state.lane_am;
        // bN must absorb cb XOR j before aD is cleared where aL is set. aK then takes j AND NOT
        // its own previous value and, together with cb, feeds back into aD.
        state.lane_aD = state.lane_cb ^ state.lane_j;
        state.lane_bN = state.lane_aD ^ state.lane_bN;
        state.lane_aD &= ~state.lane_aL;
        state.lane_aK = state.lane_j & ~state.lane_aK;
        state.lane_aK = state.lane_cb ^ state.lane_aK;
        state.lane_aD = state.lane_aK ^ state.lane_aD;
        state.lane_aD &= state.lane_bi;
        state.lane_aD = state.lane_bN ^ state.lane_aD;
        state.lane_aD |= state.lane_al;
        state.lane_bN = state.lane_bE ^ state.lane_j;
        state.lane_bN &= state.lane_aL;
        state.lane_bN = state.lane_aK ^ state.lane_bN;
        // aK is reused here as j AND NOT as. r absorbs it and passes it into bZ, which is then
        // limited to the bits set in al.
        state.lane_aK = state.lane_j & ~state.lane_as;
        state.lane_r = state.lane_aK ^ state.lane_r;
        state.lane_bZ = state.lane_r ^ state.lane_bZ;
        state.lane_bZ &= state.lane_al;
        // bZ already read bS when it took bS XOR j earlier in this chain, so rewriting bS here as
        // j AND NOT its old value leaves that earlier XOR unchanged. After two further AND-NOT
        // steps, with bi and al, bJ reaches lane_O.
        state.lane_bS = state.lane_j & ~state.lane_bS;
        state.lane_bS = state.lane_as ^ state.lane_bS;
        state.lane_bJ = state.lane_bS ^ state.lane_bJ;
        state.lane_bJ = state.lane_bi & ~state.lane_bJ;
        state.lane_bJ = state.lane_al & ~state.lane_bJ;
        state.lane_bJ = state.lane_ao ^ state.lane_bJ;
        state.lane_O = state.lane_bJ ^ state.lane_O;
        state.lane_bw = state.lane_bS ^ state.lane_bw;
        state.lane_bw &= state.lane_bi;
        state.lane_bw = state.lane_bN ^ state.lane_bw;
        state.lane_bw &= state.lane_al;
        // (j AND bE) XOR bE equals bE AND NOT j: the term vanishes for j = 1 and equals bE for j =
        // 0. After an AND-NOT with aL, it joins aN, then am and bw, which lane_E absorbs.
        state.lane_bN = state.lane_j & state.lane_bE;
        state.lane_bN = state.lane_bE ^ state.lane_bN;
        state.lane_bN = state.lane_aL & ~state.lane_bN;
        state.lane_bN = state.lane_aN ^ state.lane_bN;
        state.lane_am = state.lane_bN ^ state.lane_am;
        state.lane_bw = state.lane_am ^ state.lane_bw;
        state.lane_E = state.lane_bw ^ state.lane_E;
        // Most lanes set next are drawn from E with w, o and ci. Since bw is E AND NOT w, E AND
        // NOT bw reduces to E AND w, so bN is (E AND w) XOR o. Likewise ao ends as E AND NOT (E
        // AND NOT ci), which is E AND ci.
        state.lane_bw = state.lane_E & ~state.lane_w;
        state.lane_bN = state.lane_E & ~state.lane_bw;
        state.lane_bN ^= state.lane_o;
        state.lane_aN = state.lane_ci | state.lane_E;
        state.lane_bS = state.lane_ac | state.lane_aN;
        state.lane_bJ = state.lane_E & ~state.lane_ci;
        state.lane_ao = state.lane_E & ~state.lane_bJ;
        state.lane_as = state.lane_o & ~state.lane_E;
        state.lane_r = state.lane_E & state.lane_w;
        state.lane_as = state.lane_r ^ state.lane_as;
        state.lane_aK = state.lane_o & state.lane_r;
        state.lane_cb = state.lane_ci ^ state.lane_E;
        state.lane_an = state.lane_o & state.lane_E;
        state.lane_an = state.lane_bw ^ state.lane_an;
        state.lane_bD = state.lane_o & state.lane_E;
        state.lane_bD = state.lane_r ^ state.lane_bD;
        state.lane_r = state.lane_w & ~state.lane_E;
        state.lane_af = state.lane_r | state.lane_E;
        state.lane_af ^= state.lane_o;
        state.lane_aK = state.lane_r ^ state.lane_aK;
        state.lane_aM = state.lane_o & state.lane_E;
        state.lane_aM = state.lane_r ^ state.lane_aM;
        state.lane_r = state.lane_o & ~state.lane_E;
        state.lane_r = state.lane_bw ^ state.lane_r;
        state.lane_aq = state.lane_o & ~state.lane_E;
        state.lane_R = state.lane_ci & ~state.lane_E;
        state.lane_bv = state.lane_E | state.lane_R;
        state.lane_aS = state.lane_w ^ state.lane_E;
        // With aS = w XOR E, (o AND NOT aS) XOR aS equals o OR aS, and (o AND aS) XOR aS equals aS
        // AND NOT o. For o = 1 and aS = 0, bU is 1 and aJ is 0.
        state.lane_bU = state.lane_o & ~state.lane_aS;
        state.lane_bU = state.lane_aS ^ state.lane_bU;
        state.lane_aJ = state.lane_o & state.lane_aS;
        state.lane_aJ = state.lane_aS ^ state.lane_aJ;
        state.lane_aq = state.lane_aS ^ state.lane_aq;
        state.lane_bQ = state.lane_o & state.lane_aS;
        state.lane_bQ = state.lane_E ^ state.lane_bQ;
        state.lane_bj = state.lane_o & state.lane_E;
        state.lane_bj = state.lane_w ^ state.lane_bj;
        state.lane_bx = state.lane_ci & state.lane_E;
        // These steps finish the values built from j: aD reaches lane_A, and aH, aZ, W and bZ
        // combine into the value lane_m absorbs. bR is then rebuilt as m AND NOT the bR computed
        // earlier from e and bs.
        state.lane_aD = state.lane_am ^ state.lane_aD;
        state.lane_A = state.lane_aD ^ state.lane_A;
        state.lane_aH &= state.lane_j;
        state.lane_aH = state.lane_bE ^ state.lane_aH;
        state.lane_aZ = state.lane_aH ^ state.lane_aZ;
        state.lane_W = state.lane_aZ ^ state.lane_W;
        state.lane_bZ = state.lane_W ^ state.lane_bZ;
        state.lane_m = state.lane_bZ ^ state.lane_m;
        state.lane_bR = state.lane_m & ~state.lane_bR;
        // q keeps its bits where a is set, takes ap, is ORed with i, and joins aY and by before
        // lane_bY absorbs the result. bY then leads the following steps together with cf, t, ax
        // and br.
        state.lane_q &= state.lane_a;
        state.lane_q = state.lane_ap ^ state.lane_q;
        state.lane_q |= state.lane_i;
        state.lane_aY = state.lane_q ^ state.lane_aY;
        state.lane_aY &= ~state.lane_ak;
        state.lane_aY = state.lane_by ^ state.lane_aY;
        state.lane_bY = state.lane_aY ^ state.lane_bY;
        // by and aY both end as t OR (bY AND NOT cf). They are pushed apart later, when aY absorbs
        // ag and by absorbs aZ.
        state.lane_aY = state.lane_bY & ~state.lane_cf;
        state.lane_by = state.lane_t | state.lane_aY;
        state.lane_aY |= state.lane_t;
        // Several lanes here and below, among them aQ, ce, aW, bX, C, aV, bA, ca, aX and az, read
        // their own previous value combined with bY by AND or AND-NOT before being folded with
        // another lane.
        state.lane_aQ = state.lane_bY & state.lane_aQ;
        state.lane_aQ = state.lane_cl ^ state.lane_aQ;
        state.lane_aQ = state.lane_ax & ~state.lane_aQ;
        state.lane_ce = state.lane_bY & ~state.lane_ce;
        state.lane_ce = state.lane_cn ^ state.lane_ce;
        // (bY AND NOT cf) XOR cf equals bY OR cf, so cn ends as t AND (bY OR cf). Likewise, ce
        // later becomes cf AND NOT bY with the bits of t cleared.
        state.lane_cn = state.lane_bY & ~state.lane_cf;
        state.lane_cn = state.lane_cf ^ state.lane_cn;
        state.lane_cn &= state.lane_t;
        state.lane_aW = state.lane_bY & ~state.lane_aW;
        state.lane_aW = state.lane_bk ^ state.lane_aW;
        state.lane_aW = state.lane_ax & ~state.lane_aW;
        state.lane_bX &= ~state.lane_bY;
        state.lane_bk = state.lane_bY & ~state.lane_t;
        state.lane_cl = state.lane_bY & state.lane_cf;
        state.lane_q = state.lane_bY & ~state.lane_az;
        state.lane_q = state.lane_aX ^ state.lane_q;
        state.lane_i = state.lane_bY & state.lane_ca;
        state.lane_i = state.lane_bP ^ state.lane_i;
        state.lane_i = state.lane_ax & ~state.lane_i;
        state.lane_C = state.lane_bY & ~state.lane_C;
        state.lane_C = state.lane_au ^ state.lane_C;
        state.lane_C = state.lane_ax & ~state.lane_C;
        state.lane_C = state.lane_ce ^ state.lane_C;
        state.lane_ce = state.lane_bY & state.lane_cf;
        state.lane_ce = state.lane_cf ^ state.lane_ce;
        state.lane_ce &= ~state.lane_t;
        // au is built as (ag OR bY) XOR aX and folded into i. It is then rebuilt from bY AND aX,
        // and after masking by ax and br it absorbs C before lane_U receives it.
        state.lane_au = state.lane_ag | state.lane_bY;
        state.lane_au = state.lane_aX ^ state.lane_au;
        state.lane_i = state.lane_au ^ state.lane_i;
        state.lane_au = state.lane_bY & state.lane_aX;
        state.lane_au = state.lane_cg ^ state.lane_au;
        state.lane_au &= state.lane_ax;
        state.lane_au = state.lane_bt ^ state.lane_au;
        state.lane_au = state.lane_br & ~state.lane_au;
        state.lane_au ^= state.lane_C;
        state.lane_U = state.lane_au ^ state.lane_U;
        state.lane_aV = state.lane_bY & ~state.lane_aV;
        state.lane_aV = state.lane_ag ^ state.lane_aV;
        state.lane_aV &= state.lane_ax;
        state.lane_aV = state.lane_q ^ state.lane_aV;
        state.lane_bA = state.lane_bY & ~state.lane_bA;
        state.lane_bA = state.lane_cg ^ state.lane_bA;
        state.lane_aQ = state.lane_bA ^ state.lane_aQ;
        // ca is masked by br and folded with aQ, then absorbed by lane_u. The steps that follow
        // combine u, e, bs and m.
        state.lane_ca = state.lane_bY & state.lane_ca;
        state.lane_ca = state.lane_cc ^ state.lane_ca;
        state.lane_ca = state.lane_br & ~state.lane_ca;
        state.lane_ca = state.lane_aQ ^ state.lane_ca;
        state.lane_u = state.lane_ca ^ state.lane_u;
        // cc is u XOR e, and bA, cg and ca each first take cc AND NOT bs before mixing in u or e.
        // For u = 1, e = 0 and bs = 0, that shared value is 1.
        state.lane_ca = state.lane_u | state.lane_e;
        state.lane_aQ = state.lane_u & ~state.lane_bs;
        state.lane_cc = state.lane_u ^ state.lane_e;
        state.lane_bA = state.lane_cc & ~state.lane_bs;
        state.lane_bA = state.lane_u ^ state.lane_bA;
        state.lane_bA = state.lane_m & ~state.lane_bA;
        state.lane_cg = state.lane_cc & ~state.lane_bs;
        state.lane_cg = state.lane_ca ^ state.lane_cg;
        state.lane_cg = state.lane_m & ~state.lane_cg;
        state.lane_ca = state.lane_cc & ~state.lane_bs;
        state.lane_ca = state.lane_e ^ state.lane_ca;
        state.lane_bR = state.lane_ca ^ state.lane_bR;
        state.lane_aQ = state.lane_cc ^ state.lane_aQ;
        state.lane_aQ = state.lane_m & state.lane_aQ;
        // ca is set twice to bs OR cc. The first copy, XORed with u, goes into cg; the second,
        // XORed with cc, reduces to bs AND NOT cc. cc then takes that value AND m before ca is
        // cleared where m is set, so the two hold complementary parts of it.
        state.lane_ca = state.lane_bs | state.lane_cc;
        state.lane_ca = state.lane_u ^ state.lane_ca;
        state.lane_cg = state.lane_ca ^ state.lane_cg;
        state.lane_ca = state.lane_bs | state.lane_cc;
        state.lane_ca = state.lane_cc ^ state.lane_ca;
        state.lane_cc = state.lane_ca & state.lane_m;
        state.lane_ca &= ~state.lane_m;
        // q, the e AND NOT u term, and later aQ, the u AND NOT e term, seed the values that
        // follow. lane_K is only read here, as an OR or AND-NOT mask on those values.
        state.lane_q = state.lane_e & ~state.lane_u;
        state.lane_ag = state.lane_bs | state.lane_q;
        state.lane_au = state.lane_m & ~state.lane_q;
        state.lane_cc = state.lane_q ^ state.lane_cc;
        state.lane_cc |= state.lane_K;
        state.lane_C = state.lane_q & ~state.lane_bs;
        state.lane_bt = state.lane_bs | state.lane_u;
        state.lane_bP = state.lane_e & state.lane_u;
        state.lane_bt ^= state.lane_bP;
        state.lane_aQ = state.lane_bt ^ state.lane_aQ;
        state.lane_cc = state.lane_aQ ^ state.lane_cc;
        state.lane_aQ = state.lane_u & ~state.lane_e;
        state.lane_bt = state.lane_aQ & ~state.lane_bs;
        state.lane_bt = state.lane_q ^ state.lane_bt;
        state.lane_au = state.lane_bt ^ state.lane_au;
        state.lane_au |= state.lane_K;
        state.lane_au = state.lane_cg ^ state.lane_au;
        // cg takes bu AND NOT au before au itself is cleared where bu is set, so the two lanes
        // never share a set bit. bt gets the same split by bu: its OR form feeds lane_l, and its
        // AND form, XORed with cc and ax, stays in bt for later use.
        state.lane_cg = state.lane_bu & ~state.lane_au;
        state.lane_au &= ~state.lane_bu;
        state.lane_bt = state.lane_m & ~state.lane_aQ;
        state.lane_bt = state.lane_C ^ state.lane_bt;
        state.lane_bt &= ~state.lane_K;
        state.lane_ag = state.lane_aQ ^ state.lane_ag;
        state.lane_bA = state.lane_ag ^ state.lane_bA;
        state.lane_bt = state.lane_bA ^ state.lane_bt;
        state.lane_bA = state.lane_bu | state.lane_bt;
        state.lane_bA = state.lane_cc ^ state.lane_bA;
        state.lane_l = state.lane_bA ^ state.lane_l;
        state.lane_bt &= state.lane_bu;
        state.lane_bt = state.lane_cc ^ state.lane_bt;
        state.lane_bt ^= state.lane_ax;
        // ca folds in aQ, is ORed with K and XORed with bR, then combined with both halves of the
        // bu split. lane_ab absorbs it through au, and lane_al through cg.
        state.lane_ca = state.lane_aQ ^ state.lane_ca;
        state.lane_ca |= state.lane_K;
        state.lane_ca = state.lane_bR ^ state.lane_ca;
        state.lane_au = state.lane_ca ^ state.lane_au;
        state.lane_ab = state.lane_au ^ state.lane_ab;
        state.lane_cg = state.lane_ca ^ state.lane_cg;
        state.lane_al = state.lane_cg ^ state.lane_al;
        // aX takes bY AND NOT its previous value and, with aE and aW, reaches lane_bC. aV and aX
        // then both start as bC AND NOT bs, and aE and aX both become that value ANDed with ae.
        state.lane_aX = state.lane_bY & ~state.lane_aX;
        state.lane_aX = state.lane_aE ^ state.lane_aX;
        state.lane_aW = state.lane_aX ^ state.lane_aW;
        state.lane_aW = state.lane_br & ~state.lane_aW;
        state.lane_aW = state.lane_aV ^ state.lane_aW;
        state.lane_bC = state.lane_aW ^ state.lane_bC;
        state.lane_aW = state.lane_bC | state.lane_aO;
        state.lane_aV = state.lane_bC & ~state.lane_bs;
        state.lane_aX = state.lane_bC & ~state.lane_bs;
        state.lane_aE = state.lane_aX & state.lane_ae;
        state.lane_aX &= state.lane_ae;
        state.lane_cg = state.lane_ae | state.lane_bC;
        state.lane_cg &= ~state.lane_K;
        state.lane_ca = state.lane_bs | state.lane_bC;
        state.lane_au = state.lane_ae & ~state.lane_ca;
        state.lane_ca = state.lane_ae & state.lane_ca;
        // az keeps its bits inside bY, is folded with bd, taken as ax AND NOT az, folded with bX,
        // taken as br AND NOT az and folded with i before lane_bF absorbs it. bF then drives the
        // following steps together with c, A, I, bb and k.
        state.lane_az = state.lane_bY & state.lane_az;
        state.lane_az = state.lane_bd ^ state.lane_az;
        state.lane_az = state.lane_ax & ~state.lane_az;
        state.lane_az = state.lane_bX ^ state.lane_az;
        state.lane_az = state.lane_br & ~state.lane_az;
        state.lane_az = state.lane_i ^ state.lane_az;
        state.lane_bF = state.lane_az ^ state.lane_bF;
        // az is reset to bF with the bits of c and bT cleared, and later absorbs W. i becomes bF
        // OR A, and (c OR i) XOR i equals c AND NOT i, so bX is c AND I AND NOT (bF OR A).
        state.lane_az = state.lane_bF & ~state.lane_c;
        state.lane_az &= ~state.lane_bT;
        state.lane_i = state.lane_bF | state.lane_A;
        state.lane_bX = state.lane_c | state.lane_i;
        state.lane_bX = state.lane_i ^ state.lane_bX;
        state.lane_bX = state.lane_I & state.lane_bX;
        state.lane_bd = state.lane_i & ~state.lane_c;
        state.lane_bd = state.lane_bF ^ state.lane_bd;
        state.lane_bR = state.lane_I & state.lane_bd;
        state.lane_bd &= ~state.lane_I;
        // aQ and cc start equal, both i AND NOT c, and are made different later: cc by ap and aQ
        // by bd.
        state.lane_aQ = state.lane_i & ~state.lane_c;
        state.lane_cc = state.lane_i & ~state.lane_c;
        state.lane_bA = state.lane_i & ~state.lane_A;
        state.lane_ag = state.lane_c | state.lane_bA;
        state.lane_ag = state.lane_bF ^ state.lane_ag;
        state.lane_bA = state.lane_c | state.lane_bA;
        state.lane_bA |= state.lane_I;
        state.lane_C = state.lane_bF & ~state.lane_A;
        state.lane_q = state.lane_C & ~state.lane_c;
        state.lane_q = state.lane_A ^ state.lane_q;
        state.lane_C &= ~state.lane_c;
        state.lane_bP = state.lane_bF & ~state.lane_c;
        // ap is bF XOR A and is used by bZ, cc, bd, C and i. q takes I AND C before C is rewritten
        // as I AND NOT C, so those two steps must stay in that order.
        state.lane_ap = state.lane_bF ^ state.lane_A;
        state.lane_bZ = state.lane_ap & ~state.lane_c;
        state.lane_W = state.lane_I | state.lane_bZ;
        state.lane_W = state.lane_ag ^ state.lane_W;
        state.lane_bZ &= ~state.lane_I;
        state.lane_bZ = state.lane_q ^ state.lane_bZ;
        state.lane_cc = state.lane_ap ^ state.lane_cc;
        state.lane_cc &= ~state.lane_I;
        state.lane_cc = state.lane_ag ^ state.lane_cc;
        state.lane_cc |= state.lane_bb;
        state.lane_bd = state.lane_ap ^ state.lane_bd;
        state.lane_C = state.lane_ap ^ state.lane_C;
        state.lane_q = state.lane_I & state.lane_C;
        state.lane_q |= state.lane_bb;
        state.lane_q = state.lane_W ^ state.lane_q;
        state.lane_C = state.lane_I & ~state.lane_C;
        state.lane_C = state.lane_ag ^ state.lane_C;
        state.lane_cc = state.lane_C ^ state.lane_cc;
        state.lane_C = state.lane_bF & ~state.lane_c;
        state.lane_C = state.lane_bF ^ state.lane_C;
        state.lane_ag = state.lane_C & ~state.lane_I;
        state.lane_bX = state.lane_C ^ state.lane_bX;
        state.lane_W = state.lane_c | state.lane_bF;
        state.lane_W = state.lane_i ^ state.lane_W;
        state.lane_W |= state.lane_I;
        state.lane_W = state.lane_c ^ state.lane_W;
        state.lane_W |= state.lane_bb;
        state.lane_W = state.lane_bd ^ state.lane_W;
        // bd is reused as bF AND A and then as A AND NOT bF, so i, aZ, ag and aH read whichever
        // version is current at their step. After its last rebuild, bd is masked by k and folded
        // with q before lane_bE absorbs it.
        state.lane_bd = state.lane_bF & state.lane_A;
        state.lane_i = state.lane_A & ~state.lane_bd;
        state.lane_i = state.lane_c | state.lane_i;
        state.lane_aZ = state.lane_bd ^ state.lane_c;
        state.lane_bR = state.lane_aZ ^ state.lane_bR;
        state.lane_bR &= ~state.lane_bb;
        state.lane_ag = state.lane_bd ^ state.lane_ag;
        state.lane_ag &= ~state.lane_bb;
        state.lane_bd = state.lane_A & ~state.lane_bF;
        state.lane_aH = state.lane_bd & ~state.lane_I;
        state.lane_aH = state.lane_C ^ state.lane_aH;
        state.lane_aH &= ~state.lane_bb;
        state.lane_aH = state.lane_bX ^ state.lane_aH;
        state.lane_aH = state.lane_k & ~state.lane_aH;
        state.lane_bX = state.lane_bd & ~state.lane_c;
        state.lane_bA = state.lane_bX ^ state.lane_bA;
        // k is used repeatedly as a mask here: the values absorbed by lane_T, lane_N and lane_H
        // each include a term ANDed with k or with NOT k.
        state.lane_bA = state.lane_k & state.lane_bA;
        state.lane_bA = state.lane_cc ^ state.lane_bA;
        state.lane_T = state.lane_bA ^ state.lane_T;
        state.lane_i = state.lane_bd ^ state.lane_i;
        state.lane_i = state.lane_I & ~state.lane_i;
        state.lane_i = state.lane_ap ^ state.lane_i;
        state.lane_bR = state.lane_i ^ state.lane_bR;
        state.lane_aH = state.lane_bR ^ state.lane_aH;
        state.lane_N = state.lane_aH ^ state.lane_N;
        // aH, bR and i are rebuilt from the new N and al. (N AND NOT al) XOR al reduces to N OR
        // al, so for N = 0 and al = 1, i is 1.
        state.lane_aH = state.lane_N & state.lane_al;
        state.lane_bR = state.lane_N & ~state.lane_al;
        state.lane_i = state.lane_N & ~state.lane_al;
        state.lane_i = state.lane_al ^ state.lane_i;
        state.lane_aQ = state.lane_bd ^ state.lane_aQ;
        state.lane_aQ &= ~state.lane_I;
        state.lane_aQ = state.lane_aZ ^ state.lane_aQ;
        state.lane_ag = state.lane_aQ ^ state.lane_ag;
        state.lane_ag = state.lane_k & ~state.lane_ag;
        state.lane_ag = state.lane_W ^ state.lane_ag;
        state.lane_H = state.lane_ag ^ state.lane_H;
        state.lane_bd ^= state.lane_c;
        state.lane_bd = state.lane_I & ~state.lane_bd;
        state.lane_bd = state.lane_c ^ state.lane_bd;
        state.lane_bd |= state.lane_bb;
        state.lane_bd = state.lane_bZ ^ state.lane_bd;
        state.lane_bd = state.lane_k & state.lane_bd;
        state.lane_bd = state.lane_q ^ state.lane_bd;
        state.lane_bE = state.lane_bd ^ state.lane_bE;
        // a is rebuilt from the previous bf, bB, ak and at, all four of which are overwritten
        // within the next few steps, so this chain must run before them. lane_bz absorbs the
        // result and leads the next steps with bY, cf, t, bn and ax.
        state.lane_a = state.lane_bf & ~state.lane_a;
        state.lane_a = state.lane_bB ^ state.lane_a;
        state.lane_a = state.lane_ak & ~state.lane_a;
        state.lane_a = state.lane_at ^ state.lane_a;
        state.lane_bz = state.lane_a ^ state.lane_bz;
        state.lane_cl = state.lane_bz ^ state.lane_cl;
        state.lane_cl |= state.lane_t;
        state.lane_a = state.lane_bY & state.lane_bz;
        // at is cf AND bz, so ak, bz AND NOT at, equals bz AND NOT cf: it is 0 for bz = 1 and cf =
        // 1, and 1 for bz = 1 and cf = 0.
        state.lane_at = state.lane_cf & state.lane_bz;
        state.lane_ak = state.lane_bz & ~state.lane_at;
        state.lane_bB = state.lane_bY & ~state.lane_ak;
        state.lane_bB = state.lane_ak ^ state.lane_bB;
        state.lane_bB |= state.lane_t;
        state.lane_ak = state.lane_bY & ~state.lane_at;
        state.lane_ak = state.lane_at ^ state.lane_ak;
        state.lane_ak &= ~state.lane_t;
        state.lane_bf = state.lane_t & ~state.lane_at;
        state.lane_bd = state.lane_bY & ~state.lane_at;
        state.lane_q = state.lane_t & state.lane_at;
        state.lane_bZ = state.lane_bY & ~state.lane_at;
        state.lane_ag = state.lane_bY & state.lane_at;
        state.lane_ag = state.lane_bz ^ state.lane_ag;
        state.lane_aY = state.lane_ag ^ state.lane_aY;
        state.lane_aY = state.lane_bn & state.lane_aY;
        state.lane_ak = state.lane_ag ^ state.lane_ak;
        // W is bz AND NOT cf, and (bY AND W) XOR W equals W AND NOT bY. bf becomes bn AND NOT (aQ
        // XOR bf), while aQ keeps only its bits outside t.
        state.lane_W = state.lane_bz & ~state.lane_cf;
        state.lane_aQ = state.lane_bY & state.lane_W;
        state.lane_aQ = state.lane_W ^ state.lane_aQ;
        state.lane_bf = state.lane_aQ ^ state.lane_bf;
        state.lane_bf = state.lane_bn & ~state.lane_bf;
        state.lane_aQ &= ~state.lane_t;
        state.lane_aZ = state.lane_bY & state.lane_W;
        state.lane_aZ = state.lane_cf ^ state.lane_aZ;
        state.lane_by = state.lane_aZ ^ state.lane_by;
        state.lane_by = state.lane_bn & ~state.lane_by;
        state.lane_by = state.lane_aQ ^ state.lane_by;
        state.lane_by = state.lane_ax & ~state.lane_by;
        state.lane_a = state.lane_W ^ state.lane_a;
        state.lane_cl = state.lane_a ^ state.lane_cl;
        state.lane_cl = state.lane_bn & ~state.lane_cl;
        state.lane_a = state.lane_bY & state.lane_W;
        state.lane_a = state.lane_at ^ state.lane_a;
        state.lane_q = state.lane_a ^ state.lane_q;
        state.lane_q = state.lane_bn & ~state.lane_q;
        state.lane_q = state.lane_ak ^ state.lane_q;
        state.lane_ak = state.lane_t & ~state.lane_a;
        state.lane_ak = state.lane_ag ^ state.lane_ak;
        state.lane_cl = state.lane_ak ^ state.lane_cl;
        state.lane_cl = state.lane_ax & state.lane_cl;
        state.lane_ak = state.lane_bz & ~state.lane_t;
        // ag is reused as cf XOR bz and seeds at, aQ and bd. The partial values then meet in ce
        // and cl, and lane_y absorbs cl.
        state.lane_ag = state.lane_cf ^ state.lane_bz;
        state.lane_at = state.lane_bY & ~state.lane_ag;
        state.lane_aQ = state.lane_ag ^ state.lane_bY;
        state.lane_bB = state.lane_aQ ^ state.lane_bB;
        state.lane_aQ = state.lane_bY & ~state.lane_ag;
        state.lane_aQ = state.lane_W ^ state.lane_aQ;
        state.lane_aQ ^= state.lane_t;
        state.lane_bd = state.lane_ag ^ state.lane_bd;
        state.lane_ce = state.lane_bd ^ state.lane_ce;
        state.lane_aY = state.lane_ce ^ state.lane_aY;
        state.lane_aY = state.lane_ax & ~state.lane_aY;
        state.lane_ce = state.lane_t & ~state.lane_bz;
        state.lane_ce = state.lane_a ^ state.lane_ce;
        state.lane_ce = state.lane_bn & state.lane_ce;
        state.lane_a = state.lane_bz | state.lane_cf;
        state.lane_bZ = state.lane_a ^ state.lane_bZ;
        state.lane_ak = state.lane_bZ ^ state.lane_ak;
        state.lane_ce = state.lane_ak ^ state.lane_ce;
        state.lane_cl = state.lane_ce ^ state.lane_cl;
        state.lane_y = state.lane_cl ^ state.lane_y;
        // cl = y AND NOT aI, then y XOR that, which equals y AND aI: for y = 1 it is 1 when aI = 1
        // and 0 when aI = 0. ORing in ay then sets every bit where ay is 1.
        state.lane_cl = state.lane_y & ~state.lane_aI;
        state.lane_cl = state.lane_y ^ state.lane_cl;
        state.lane_cl = state.lane_ay | state.lane_cl;
        // The new y is paired with c as ce = y XOR c and, through bF, bT, O and G, produces terms
        // such as ak, bZ, bd and ap. ap is masked by bT, O and G and, after absorbing bA and t,
        // becomes one of the two main inputs alongside bt below.
        state.lane_ce = state.lane_y ^ state.lane_c;
        state.lane_ak = state.lane_bF & state.lane_ce;
        state.lane_ak = state.lane_c ^ state.lane_ak;
        state.lane_bZ = state.lane_ce ^ state.lane_bF;
        state.lane_bd = state.lane_bT | state.lane_ce;
        state.lane_ag = state.lane_bF & state.lane_ce;
        state.lane_W = state.lane_bF & state.lane_y;
        state.lane_aZ = state.lane_c | state.lane_y;
        state.lane_aZ = state.lane_bF & ~state.lane_aZ;
        state.lane_aZ &= ~state.lane_bT;
        state.lane_ap = state.lane_y & state.lane_c;
        state.lane_bA = state.lane_bF & state.lane_ap;
        state.lane_bA = state.lane_ap ^ state.lane_bA;
        state.lane_bd = state.lane_bA ^ state.lane_bd;
        state.lane_bd = state.lane_O & ~state.lane_bd;
        state.lane_bd = state.lane_G | state.lane_bd;
        state.lane_bA &= ~state.lane_bT;
        state.lane_cc = state.lane_bT | state.lane_ap;
        state.lane_cc = state.lane_bZ ^ state.lane_cc;
        state.lane_ap &= ~state.lane_bT;
        state.lane_ap = state.lane_ak ^ state.lane_ap;
        state.lane_ap = state.lane_O & ~state.lane_ap;
        // bZ is reused as y AND NOT cd, and bX, C, aD, am and s are all built from it together
        // with aI. s, formed here as aD XOR aI, is read once more at the very last step of the
        // method.
        state.lane_bZ = state.lane_y & ~state.lane_cd;
        state.lane_bX = state.lane_bZ ^ state.lane_aI;
        state.lane_bX &= ~state.lane_ay;
        state.lane_C = state.lane_aI | state.lane_bZ;
        state.lane_C = state.lane_bZ ^ state.lane_C;
        state.lane_bX = state.lane_C ^ state.lane_bX;
        state.lane_C = state.lane_bZ & ~state.lane_aI;
        state.lane_aD = state.lane_cd | state.lane_bZ;
        state.lane_am = state.lane_aD & ~state.lane_aI;
        state.lane_s = state.lane_aD ^ state.lane_aI;
        state.lane_bp = state.lane_ay | state.lane_s;
        state.lane_bp = state.lane_am ^ state.lane_bp;
        state.lane_bp &= ~state.lane_G;
        state.lane_aD &= ~state.lane_aI;
        state.lane_bK = state.lane_y & ~state.lane_aI;
        state.lane_aR = state.lane_aI | state.lane_y;
        state.lane_aT = state.lane_y & ~state.lane_aI;
        state.lane_aw = state.lane_c & ~state.lane_y;
        state.lane_aZ = state.lane_aw ^ state.lane_aZ;
        state.lane_ap = state.lane_aZ ^ state.lane_ap;
        state.lane_ap &= ~state.lane_G;
        state.lane_aZ = state.lane_bF & state.lane_aw;
        state.lane_aZ &= ~state.lane_bT;
        state.lane_bq = state.lane_bT & state.lane_aw;
        state.lane_aw = state.lane_c & ~state.lane_aw;
        state.lane_ag = state.lane_aw ^ state.lane_ag;
        state.lane_z = state.lane_bF & ~state.lane_aw;
        state.lane_z = state.lane_ce ^ state.lane_z;
        state.lane_z |= state.lane_bT;
        state.lane_W = state.lane_aw ^ state.lane_W;
        state.lane_aw = state.lane_bF & ~state.lane_y;
        state.lane_bA = state.lane_aw ^ state.lane_bA;
        state.lane_bA = state.lane_O & ~state.lane_bA;
        state.lane_bA = state.lane_cc ^ state.lane_bA;
        state.lane_ap = state.lane_bA ^ state.lane_ap;
        state.lane_ap ^= state.lane_t;
        // With ap and bt fixed, (ap AND bt) XOR bt equals bt AND NOT ap, and (ap AND NOT bt) XOR
        // bt equals ap OR bt. aw and cp both start as ap AND bt and are separated later, aw by bp
        // and cp by aP.
        state.lane_bA = state.lane_ap & ~state.lane_bt;
        state.lane_cc = state.lane_ap & state.lane_bt;
        state.lane_cc = state.lane_bt ^ state.lane_cc;
        state.lane_aw = state.lane_ap & state.lane_bt;
        state.lane_bG = state.lane_ap & ~state.lane_bt;
        state.lane_bG = state.lane_bt ^ state.lane_bG;
        state.lane_cp = state.lane_ap & state.lane_bt;
        // aF starts as y XOR cd and is folded into aT and X. It is then reused as cd AND NOT y
        // and, further on, as cd AND NOT that value, which reduces to cd AND y.
        state.lane_aF = state.lane_y ^ state.lane_cd;
        state.lane_aT = state.lane_aF ^ state.lane_aT;
        state.lane_co = state.lane_aT & ~state.lane_ay;
        state.lane_co = state.lane_G | state.lane_co;
        state.lane_aF ^= state.lane_aI;
        state.lane_X = state.lane_aF ^ state.lane_X;
        state.lane_aF = state.lane_cd & ~state.lane_y;
        // cm is formed from aI OR aF and passes through aP. Since (aP AND NOT G) XOR aP is aP AND
        // G, the next two steps leave ci AND NOT (aP AND G). cm then absorbs the cl chain built
        // from bK and X, and lane_P receives the result.
        state.lane_cm = state.lane_aI | state.lane_aF;
        state.lane_aP = state.lane_cm ^ state.lane_aP;
        state.lane_cm = state.lane_aP & ~state.lane_G;
        state.lane_cm = state.lane_aP ^ state.lane_cm;
        state.lane_cm = state.lane_ci & ~state.lane_cm;
        state.lane_bK = state.lane_aF ^ state.lane_bK;
        state.lane_cl = state.lane_bK ^ state.lane_cl;
        state.lane_cl = state.lane_G | state.lane_cl;
        state.lane_cl = state.lane_X ^ state.lane_cl;
        state.lane_cm = state.lane_cl ^ state.lane_cm;
        state.lane_P = state.lane_cm ^ state.lane_P;
        state.lane_bK = state.lane_ay & ~state.lane_bK;
        state.lane_bK = state.lane_G | state.lane_bK;
        state.lane_aD = state.lane_aF ^ state.lane_aD;
        state.lane_cm = state.lane_aF ^ state.lane_aI;
        state.lane_cm = state.lane_ay & ~state.lane_cm;
        state.lane_cm = state.lane_aT ^ state.lane_cm;
        state.lane_bK = state.lane_cm ^ state.lane_bK;
        state.lane_C = state.lane_aF ^ state.lane_C;
        state.lane_aU = state.lane_C ^ state.lane_aU;
        state.lane_co = state.lane_aU ^ state.lane_co;
        state.lane_aF = state.lane_cd & ~state.lane_aF;
        // b absorbs aF, is limited to ay and folded with am, then joins bp, which has the bits of
        // ci cleared and takes bK. This is the second place where lane_bY absorbs a value, so the
        // steps after it read the updated bY.
        state.lane_b = state.lane_aF ^ state.lane_b;
        state.lane_b = state.lane_ay & state.lane_b;
        state.lane_b = state.lane_am ^ state.lane_b;
        state.lane_bp = state.lane_b ^ state.lane_bp;
        state.lane_bp &= ~state.lane_ci;
        state.lane_bp = state.lane_bK ^ state.lane_bp;
        state.lane_bY = state.lane_bp ^ state.lane_bY;
        state.lane_bp = state.lane_bt & ~state.lane_bY;
        state.lane_aw = state.lane_bp ^ state.lane_aw;
        // bp is reused as bY XOR bt. b, am and aU all start as ap AND bp and then diverge through
        // XOR with bY, bt and cu respectively.
        state.lane_bp = state.lane_bY ^ state.lane_bt;
        state.lane_b = state.lane_ap & state.lane_bp;
        state.lane_b = state.lane_bY ^ state.lane_b;
        state.lane_am = state.lane_ap & state.lane_bp;
        state.lane_am = state.lane_bt ^ state.lane_am;
        state.lane_aU = state.lane_ap & state.lane_bp;
        // The lanes set from here up to the final cu update use only H, bY, bt, ap and values
        // built from them. cm is bY AND bt, so cl, bt AND NOT cm, reduces to bt AND NOT bY before
        // ap AND NOT that is taken.
        state.lane_C = state.lane_H & ~state.lane_bY;
        state.lane_cm = state.lane_bY & state.lane_bt;
        state.lane_aT = state.lane_ap & ~state.lane_cm;
        state.lane_cl = state.lane_bt & ~state.lane_cm;
        state.lane_cl = state.lane_ap & ~state.lane_cl;
        state.lane_X = state.lane_H & state.lane_bY;
        state.lane_aP = state.lane_bY | state.lane_bt;
        state.lane_ai = state.lane_ap & state.lane_aP;
        state.lane_ai = state.lane_bp ^ state.lane_ai;
        state.lane_cp = state.lane_aP ^ state.lane_cp;
        state.lane_g = state.lane_ap & ~state.lane_aP;
        state.lane_cq = state.lane_ap & state.lane_aP;
        state.lane_cq = state.lane_bt ^ state.lane_cq;
        state.lane_cr = state.lane_aP ^ state.lane_ap;
        state.lane_aT = state.lane_aP ^ state.lane_aT;
        state.lane_cs = state.lane_aP & ~state.lane_bt;
        state.lane_cs = state.lane_ap & ~state.lane_cs;
        state.lane_ct = state.lane_ap & ~state.lane_aP;
        state.lane_ct = state.lane_bY ^ state.lane_ct;
        state.lane_cu = state.lane_bY & ~state.lane_bt;
        state.lane_aU = state.lane_cu ^ state.lane_aU;
        state.lane_cv = state.lane_ap & state.lane_cu;
        state.lane_cl = state.lane_cu ^ state.lane_cl;
        state.lane_cu = state.lane_ap & state.lane_cu;
        state.lane_cu = state.lane_aP ^ state.lane_cu;
        // aR folds in aF and is then split by ay. aF takes aR AND NOT ay and continues with aD and
        // G, while aR is cleared where ay is set and, after several more steps, is absorbed by
        // lane_aG.
        state.lane_aR = state.lane_aF ^ state.lane_aR;
        state.lane_aF = state.lane_aR & ~state.lane_ay;
        state.lane_aF = state.lane_aD ^ state.lane_aF;
        state.lane_aF = state.lane_G | state.lane_aF;
        state.lane_aR &= ~state.lane_ay;
        state.lane_aR = state.lane_aI ^ state.lane_aR;
        state.lane_aR = state.lane_G | state.lane_aR;
        state.lane_aR = state.lane_bX ^ state.lane_aR;
        state.lane_aR = state.lane_ci & state.lane_aR;
        state.lane_aR = state.lane_co ^ state.lane_aR;
        state.lane_aG ^= state.lane_aR;
        // aR is rebuilt as y AND NOT c. co, aD, W and aZ are combined from it with bF, bT, O and
        // ce, and their XOR is what lane_p absorbs.
        state.lane_aR = state.lane_y & ~state.lane_c;
        state.lane_co = state.lane_bF & state.lane_aR;
        state.lane_co = state.lane_aR ^ state.lane_co;
        state.lane_bX = state.lane_O & ~state.lane_co;
        state.lane_aD = state.lane_bT | state.lane_aR;
        state.lane_aD = state.lane_W ^ state.lane_aD;
        state.lane_aD = state.lane_O & state.lane_aD;
        state.lane_aD = state.lane_co ^ state.lane_aD;
        state.lane_aD = state.lane_G | state.lane_aD;
        state.lane_co = state.lane_bF & ~state.lane_aR;
        state.lane_W = state.lane_c | state.lane_aR;
        state.lane_cw = state.lane_W ^ state.lane_bF;
        state.lane_aZ = state.lane_cw ^ state.lane_aZ;
        state.lane_aZ = state.lane_O & state.lane_aZ;
        state.lane_co = state.lane_W ^ state.lane_co;
        state.lane_co &= ~state.lane_bT;
        state.lane_co = state.lane_ag ^ state.lane_co;
        state.lane_az = state.lane_W ^ state.lane_az;
        state.lane_W = state.lane_bF & ~state.lane_aR;
        state.lane_W = state.lane_aR ^ state.lane_W;
        state.lane_W &= state.lane_bT;
        state.lane_W = state.lane_ce ^ state.lane_W;
        state.lane_bX = state.lane_W ^ state.lane_bX;
        state.lane_aD = state.lane_bX ^ state.lane_aD;
        state.lane_p = state.lane_aD ^ state.lane_p;
        // The final value stays in aD rather than being folded into another lane: y AND NOT aI,
        // XORed with bZ, ORed with ay and XORed with s. lane_p consumed aD's previous value just
        // before, so this overwrite leaves that result unchanged.
        state.lane_aD = state.lane_y & ~state.lane_aI;
        state.lane_aD = state.lane_bZ ^ state.lane_aD;
        state.lane_aD = state.lane_ay | state.lane_aD;
        state.lane_aD = state.lane_s ^ state.lane_aD;
    }
}
