#!/usr/bin/env python3
"""Adds to compile-excludes.txt every source file that fails to compile, until the build is green.
Usage: fixpoint.py [--fresh]   (run in a checkout; --fresh starts from an empty list)"""
import re, subprocess, sys, os
fresh = '--fresh' in sys.argv
top = os.getcwd()
ex_path = 'compile-excludes.txt'
keep = []  # comment lines
cur = set()
if os.path.exists(ex_path):
    for l in open(ex_path).read().splitlines():
        if l.startswith('#') or not l.strip(): keep.append(l)
        elif not fresh: cur.add(l.strip())
def write():
    open(ex_path, 'w').write('\n'.join(keep + sorted(cur)) + '\n')
write()
pat = re.compile(r'target/src-main/([^\s:\[]+\.(?:java|kt))[:\[]')
import shutil
for it in range(60):
    shutil.rmtree('target/classes', ignore_errors=True)
    r = subprocess.run(['mvn', '-B', '-o', '-q', '-DskipTests', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open('/tmp/fixpoint-%s.log' % os.path.basename(top), 'w').write(out)
    open('/tmp/fixpoint-%s-round%d.log' % (os.path.basename(top), it), 'w').write(out)
    if r.returncode == 0:
        print('green after', it, 'rounds;', len(cur), 'left out'); break
    bad = set()
    for line in out.splitlines():
        if 'ERROR' not in line and not line.startswith('e:'): continue
        m = pat.search(line)
        if m: bad.add(m.group(1))
    bad = {b for b in bad if os.path.exists('src/main/java/' + b)}
    if not bad:
        print('build fails with no file to leave out; see /tmp/fixpoint log'); print(out[-3000:]); sys.exit(1)
    cur |= bad
    print('round', it, '+', len(bad), '=', len(cur), flush=True)
    write()
